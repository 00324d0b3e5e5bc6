/* Stand-in for vivo's ad SDK (the ad service is not part of this project): the splash request; the placeholder shows the title and text. */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    final String posId;
    final String appTitle;
    final String appDesc;

    private SplashAdParams(Builder builder) {
        posId = builder.posId;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public static class Builder {
        private final String posId;
        private String appTitle;
        private String appDesc;

        public Builder(String posId) {
            this.posId = posId;
        }

        /** The stand-in answers at once, within any timeout. */
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        /** The placeholder fills the screen in either orientation. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
