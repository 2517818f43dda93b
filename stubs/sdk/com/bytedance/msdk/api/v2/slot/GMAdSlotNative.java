// Stand-in for the GroMore mediation SDK: a native ad request; size and count reach the adapter.
package com.bytedance.msdk.api.v2.slot;

/**
 * Only the image size and ad count are kept; the Baidu and GDT options, mute and volume are
 * discarded. The size stays 0 by 0 unless it is set.
 */
public class GMAdSlotNative {
    private int width;
    private int height;
    private int adCount = 1;

    private GMAdSlotNative() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
