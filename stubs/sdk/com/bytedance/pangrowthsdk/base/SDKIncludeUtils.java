// Stand-in for the Pangrowth SDK base: which part SDKs are in the build (all of them, as stand-ins).
package com.bytedance.pangrowthsdk.base;

public class SDKIncludeUtils {
    private SDKIncludeUtils() {
    }

    public static SDKIncludeStatus getPangrowthGameSDKStatus() {
        return SDKIncludeStatus.INCLUDE_STATUS;
    }

    public static SDKIncludeStatus getPartnerLuckycatStatus() {
        return SDKIncludeStatus.INCLUDE_STATUS;
    }

    public static SDKIncludeStatus getDPSDKStatus() {
        return SDKIncludeStatus.INCLUDE_STATUS;
    }
}
