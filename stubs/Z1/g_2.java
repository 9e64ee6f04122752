// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package Z1;

public interface g_2 {
    Object a();
}
