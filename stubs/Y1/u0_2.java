// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package Y1;

public class u0_2 {
    public static u0_2 e;

    public void g(String s) {}
}
