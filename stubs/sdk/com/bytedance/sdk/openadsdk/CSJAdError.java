// Stand-in for the Pangle (CSJ) ad SDK: a splash load or render error (the stand-in never fails, so it carries nothing).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
