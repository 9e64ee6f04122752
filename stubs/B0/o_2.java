// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package B0;

public class o_2 {}
