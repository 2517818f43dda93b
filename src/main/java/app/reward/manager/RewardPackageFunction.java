package app.reward.manager;

import com.bytedance.pangrowth.reward.api.AdVideoEventCallback;

/**
 * The red-packet function handed to RedPackageConfig: the developer's cat function with the
 * reward-video event callback.
 */
public class RewardPackageFunction {
    private final Object catFunction;
    private final AdVideoEventCallback adVideoEventCallback;

    public RewardPackageFunction(Object catFunction, AdVideoEventCallback adVideoEventCallback) {
        this.catFunction = catFunction;
        this.adVideoEventCallback = adVideoEventCallback;
    }
}
