// Stand-in for the Tencent GDT ad SDK: the data bound to an express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    /** 2 is a video ad; the stand-in's ads are image-and-text (1). */
    int getAdPatternType();
}
