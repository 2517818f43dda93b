// Stand-in for the Pangle content (short-video) SDK: the privacy controller the app subclasses.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
