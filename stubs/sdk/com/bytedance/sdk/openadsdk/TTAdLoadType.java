// Stand-in for the Pangle (CSJ) ad SDK: the load type of a feed request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
