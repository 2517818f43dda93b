// Stand-in for the GroMore mediation SDK: a splash request; timeout and preload reach the adapter.
package com.bytedance.msdk.api.v2.slot;

/**
 * Only the timeout and the preload flag are kept. Image size, button type, download type, bid
 * notify, shake button, mute and volume are discarded, unlike the SDK's builder, which keeps them.
 */
public class GMAdSlotSplash {
    private int timeOut;
    private boolean splashPreLoad;

    private GMAdSlotSplash() {
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isSplashPreLoad() {
        return splashPreLoad;
    }

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            slot.splashPreLoad = preLoad;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            slot.timeOut = timeOut;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
