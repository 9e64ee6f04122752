// Stand-in for the consent SDK internals (not available here).
package deps;

public final class Dependency {
}
