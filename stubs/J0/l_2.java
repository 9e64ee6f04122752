// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package J0;

public class l_2 {
    public void g(B0.o_2 o, int i) {}
}
