// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package B0;

public class x_2 {
    public L0.k_2<?> q;
}
