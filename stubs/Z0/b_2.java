// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package Z0;

public class b_2 {
    public static java.lang.ref.WeakReference<b_2> m;
    public Object a;
    public java.util.List<Object> d;

    public b_2(d1.c_2 c) {}
}
