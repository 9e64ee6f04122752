// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation;

import java.util.List;

public class LevelPlayInitRequest {
    public final String appKey;
    public List<LevelPlay.AdFormat> legacyAdFormats;

    LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {
        final LevelPlayInitRequest request;

        public Builder(String appKey) {
            request = new LevelPlayInitRequest(appKey);
        }

        /**
         * LevelPlay.init here ignores the request, these formats included.
         */
        public Builder withLegacyAdFormats(List<LevelPlay.AdFormat> formats) {
            request.legacyAdFormats = formats;
            return this;
        }

        public LevelPlayInitRequest build() {
            return request;
        }
    }
}
