// Stand-in for the Google Mobile Ads SDK (not served): an ad service is not rebuilt. No ad ever fills.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        /**
         * startMuted is ignored.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
