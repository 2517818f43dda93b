// Stand-in for the GroMore mediation SDK: the GDT options of an ad request (unused by the stand-in).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
