// Stand-in for the Pangrowth red-packet (luckycat) SDK: the developer's login service.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public abstract class AbsLoginService {
}
