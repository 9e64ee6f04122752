// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package b0;

public class a_2 extends androidx.lifecycle.E_2 {}
