/*
 * Obtains the device's OAID through MdidSdkHelper and passes it to device info and statistics.
 * initializeOAID sets up the certificate once and starts the SDK with this object as the listener,
 * and the SDK reports back through onSupport.
 */
package com.callerix.phone.assistant.module.statistic

import android.content.Context
import android.os.Build
import app.config2.LibConfig
import e.m.a.b.log.Logger
import app.util.ui.DeviceInfo
import app.stat.BaiduStatManager
import app.stat.OaidCertManager
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

object OaidManager : IIdentifierListener {
    init {
        // Runs when the object is first used. A load failure is swallowed and printed only in
        // debug mode.
        try {
            System.loadLibrary("msaoaidsec")
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On these models initializeOAID does nothing.
     */
    private fun ignoreModel(): Boolean {
        val model = Build.MODEL
        return model == "Lenovo L38111" || model == "Lenovo L78051" || model == "Lenovo L78071"
    }

    private var isCertInit = false

    fun initializeOAID(context: Context?, ignoreCertError: Boolean = false) {
        if (context == null) {
            return
        }
        try {
            if (!ignoreModel()) {
                // isCertInit becomes true only when InitCert succeeds, so a failed certificate
                // setup is retried on the next call.
                if (!isCertInit) {
                    isCertInit = MdidSdkHelper.InitCert(context, OaidCertManager.certContent)
                }
                val code = MdidSdkHelper.InitSdk(context, true, this)
                Logger.errorWithTag("OaidManager", "MdidSdkHelper.InitSdk = $code")
                // This result code triggers a certificate download unless the caller passed
                // ignoreCertError.
                if (code == 1008616 && !ignoreCertError) {
                    OaidCertManager.downloadCert()
                }
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    override fun onSupport(idSupplier: IdSupplier?) {
        if (idSupplier == null) {
            Logger.debugWithTag("OaidManager", "isSupport=null")
            return
        }
        val oaid = idSupplier.oaid
        DeviceInfo.setAppOaid(oaid)
        // The id is stored in device info even when unsupported; only a supported id reaches the
        // statistics manager.
        if (idSupplier.isSupported) {
            BaiduStatManager.setOaid(LibConfig.context, oaid)
        }
        Logger.debugWithTag("OaidManager", "oaid=$oaid")
    }
}
