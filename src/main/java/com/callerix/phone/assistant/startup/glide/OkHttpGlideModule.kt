/*
 * Plugs OkHttp into Glide as its network layer: Glide calls registerComponents while building its
 * registry, and the module swaps the GlideUrl-to-InputStream loader for an OkHttp-backed one.
 */
package com.callerix.phone.assistant.startup.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import okhttp3.OkHttpClient

/**
 * Glide 替换网络层为 OkHttp。
 */
@GlideModule
class OkHttpGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = OkHttpClient.Builder().build()
        // replace drops the loaders already registered for this pair, so every GlideUrl fetch uses
        // this default-configured client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
