// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package i0;

public class e_2 implements Runnable {
    public e_2(android.content.Context c, int i) {}

    public void run() {}
}
