// Stand-in for the GroMore mediation SDK: a location handed by the privacy config.
package com.bytedance.msdk.api.v2;

public class GMLocation {
}
