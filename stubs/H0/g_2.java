// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package H0;

public class g_2 {
    public Object e;
}
