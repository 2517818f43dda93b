// Stand-in for the Pangrowth reward SDK: the developer's reward-video event callback (the stand-in plays no reward videos).
package com.bytedance.pangrowth.reward.api;

public interface AdVideoEventCallback {
}
