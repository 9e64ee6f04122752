// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package A0;

public class t_2 {
    public static String f(String s) {
        return s;
    }
}
