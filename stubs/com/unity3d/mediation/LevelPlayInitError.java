// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation;

public class LevelPlayInitError {
    public final int code;
    public final String message;

    public LevelPlayInitError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
