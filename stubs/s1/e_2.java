// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package s1;

public class e_2 {
    public static void a(Object o) {}
}
