// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package i0;

public interface c_2 {
    void c(int i, java.io.Serializable s);

    void f();
}
