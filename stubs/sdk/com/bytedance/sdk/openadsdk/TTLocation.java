// Stand-in for the Pangle (CSJ) ad SDK: a location handed by the privacy controller.
package com.bytedance.sdk.openadsdk;

public class TTLocation {
}
