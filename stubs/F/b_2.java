// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package F;

public class b_2 {
    public void i(android.graphics.Typeface t) {}
}
