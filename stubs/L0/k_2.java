// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package L0;

public class k_2<V> {
    public Object a;

    public boolean cancel(boolean b) {
        return false;
    }

    public void k(Object o) {}
}
