// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package K0;

public class t_2 {
    public L0.k_2<?> a;
    public t_2 d;

    public Object getForegroundInfoAsync() {
        return null;
    }
}
