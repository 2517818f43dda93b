// Stand-in for the Tencent GDT ad SDK: the requested size of an express ad (the plain ad view takes its container's size).
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
