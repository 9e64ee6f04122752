// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package p0;

public class g_2 implements o0.b_2 {
    public g_2(android.content.Context c, String s, F.d_2 d, boolean a, boolean b) {}
}
