// Stand-in for the MSA OAID SDK: cert and init; the device answers as one without OAID support (posted), after a cert was given.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import standin.Main;

public class MdidSdkHelper {
    /** The result will come through the listener. */
    private static final int INIT_INFO_RESULT_DELAY = 1008614;
    /** No valid cert was given. */
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean certInit;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        certInit = cert != null && !cert.isEmpty();
        return certInit;
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (!certInit) return INIT_ERROR_CERT_ERROR;
        Main.post(() -> listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        }));
        return INIT_INFO_RESULT_DELAY;
    }
}
