// Stand-in for the Pangle (CSJ) ad SDK: the personalisation prompt of the dislike info (never given by the stand-in).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
