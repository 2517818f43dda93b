// Stand-in for the GroMore mediation SDK: an interstitial request; it is also what a custom interstitial adapter gets.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every setter discards its argument, so reward name, reward amount, user ID, orientation, mute
 * and volume never reach the request, unlike the SDK's builder.
 */
public class GMAdSlotInterstitialFull extends GMAdSlotInterstitial {
    private GMAdSlotInterstitialFull() {
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull();
        }
    }
}
