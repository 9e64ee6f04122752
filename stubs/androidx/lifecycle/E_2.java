// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package androidx.lifecycle;

public class E_2 {}
