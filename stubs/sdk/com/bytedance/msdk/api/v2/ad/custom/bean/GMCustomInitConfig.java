// Stand-in for the GroMore mediation SDK: the config handed to a custom network's init (empty in the stand-in).
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomInitConfig {
}
