// Stand-in for the Pangrowth SDK base: whether a part SDK is in the build.
package com.bytedance.pangrowthsdk.base;

public enum SDKIncludeStatus {
    INCLUDE_STATUS,
    NOT_INCLUDE_STATUS
}
