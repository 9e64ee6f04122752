// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package C0;

public class d_2 {
    public Object c;
}
