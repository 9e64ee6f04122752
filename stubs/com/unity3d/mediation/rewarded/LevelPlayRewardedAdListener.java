// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation.rewarded;

public interface LevelPlayRewardedAdListener {
}
