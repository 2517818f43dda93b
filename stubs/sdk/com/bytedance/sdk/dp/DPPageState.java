// Stand-in for the Pangle content (short-video) SDK: a page state of a video card (the plain card has none to report).
package com.bytedance.sdk.dp;

public enum DPPageState {
}
