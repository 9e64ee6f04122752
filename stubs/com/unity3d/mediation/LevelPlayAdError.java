// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation;

public class LevelPlayAdError {
    public final String adUnitId;
    public final int code;
    public final String message;

    public LevelPlayAdError(String adUnitId, int code, String message) {
        this.adUnitId = adUnitId;
        this.code = code;
        this.message = message;
    }

    /**
     * Code and ad unit id have no getters here.
     */
    public String getErrorMessage() {
        return message;
    }
}
