// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package i0;

public class h_2 {
    public static android.os.Handler a(android.os.Looper l) {
        return null;
    }
}
