// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package G0;

public interface c_2 {
    void a(Object o);
}
