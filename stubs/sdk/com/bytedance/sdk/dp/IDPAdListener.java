// Stand-in for the Pangle content (short-video) SDK: the listener for ads inside content (the plain card has none).
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {
    void onDPAdShow(Map<String, Object> map);
}
