// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package Y1;

public class p_2 {}
