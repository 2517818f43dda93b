// Stand-in for the Pangrowth reward SDK: the developer's init callback.
package com.bytedance.pangrowth.reward.api;

public interface IRewardInitCallback {
    void onInitResult(boolean success);
}
