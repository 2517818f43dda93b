// Stand-in for the GroMore mediation SDK: a banner request (the stand-in needs none of its values).
package com.bytedance.msdk.api.v2.slot;

/**
 * Every setter discards its argument, and build returns a slot that carries no size, close button,
 * mute or volume setting, whereas the SDK's builder keeps them for the request.
 */
public class GMAdSlotBanner {
    private GMAdSlotBanner() {
    }

    public static class Builder {
        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
