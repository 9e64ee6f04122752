// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package o0;

public interface b_2 {}
