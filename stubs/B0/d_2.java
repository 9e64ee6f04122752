// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package B0;

public interface d_2 {
    void a(J0.j_2 e, boolean b);
}
