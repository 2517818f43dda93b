// Stand-in for the GroMore mediation SDK: an error a custom adapter reports.
package com.bytedance.msdk.api.v2.ad.custom;

import com.bytedance.msdk.api.AdError;

public class GMCustomAdError {
    private final int code;
    private final String message;

    public GMCustomAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Stand-in wiring: the error as the app's callbacks get it; a missing error becomes a plain load failure. */
    public static AdError toAdError(GMCustomAdError error) {
        return error == null ? new AdError(-1, "custom adn load failed") : new AdError(error.code, error.message);
    }
}
