// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package X1;

public class c_2 {
    public Object b;
}
