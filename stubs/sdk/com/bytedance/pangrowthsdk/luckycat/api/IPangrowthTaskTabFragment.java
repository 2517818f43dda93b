// Stand-in for the Pangrowth red-packet (luckycat) SDK: the task tab page.
package com.bytedance.pangrowthsdk.luckycat.api;

public interface IPangrowthTaskTabFragment {
}
