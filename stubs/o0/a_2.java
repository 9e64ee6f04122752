// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package o0;

public interface a_2 {
    b_2 d(com.google.android.gms.internal.ads.Ev e);
}
