// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package kotlin.jvm.internal;

public class h_2 {
    public h_2(int a, Object b, Object c, Object d, int e) {}
}
