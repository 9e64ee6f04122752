// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package X;

public class w_2 extends androidx.lifecycle.E_2 {
    public w_2(boolean b) {}
}
