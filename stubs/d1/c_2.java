// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package d1;

public class c_2 {
    public c_2(android.content.Context c) {}
}
