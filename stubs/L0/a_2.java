// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package L0;

public class a_2 {}
