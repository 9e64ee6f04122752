// Stand-in for the consent SDK internals (not available here).
package consent;

public final class RequirementStatus {
    public static int fromString(String status) {
        return switch (status) {
            case "NOT_REQUIRED" -> 2;
            case "REQUIRED" -> 3;
            default -> 1;
        };
    }
}
