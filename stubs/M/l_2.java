// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package M;

public class l_2 implements java.util.concurrent.ThreadFactory {
    public l_2(int i) {}

    public Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
