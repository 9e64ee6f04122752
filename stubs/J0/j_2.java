// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package J0;

public class j_2 {}
