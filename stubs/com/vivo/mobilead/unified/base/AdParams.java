/* Stand-in for vivo's ad SDK (the ad service is not part of this project): the request of a unified ad. */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    private final String posId;
    private final int nativeExpressWidth;

    private AdParams(Builder builder) {
        posId = builder.posId;
        nativeExpressWidth = builder.nativeExpressWidth;
    }

    public String getPosId() {
        return posId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public static class Builder {
        private final String posId;
        private int nativeExpressWidth;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setNativeExpressWidth(int pixels) {
            nativeExpressWidth = pixels;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
