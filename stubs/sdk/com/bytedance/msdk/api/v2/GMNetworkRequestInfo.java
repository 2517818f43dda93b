// Stand-in for the GroMore mediation SDK: a fallback network for a splash load (the app passes none).
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
}
