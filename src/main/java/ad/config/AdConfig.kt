/*
 * Caches server-delivered ad settings in AppSettings and reads them back for each ad slot.
 * applyServerConfig writes JSON fields into fixed setting keys, and the getters read the same keys
 * with fallback values, so a key renamed on one side must be renamed on the other. Each slot has a
 * platform getter that returns an int and an ID getter that takes that int: 0 reads the
 * CSJ-suffixed key, 1 reads the GRO-suffixed key, and any other value yields null. Until a config
 * has been applied, every getter returns its hard-coded fallback.
 */
package ad.config

import app.util.ui.JsonUtils
import e.m.a.b.storage.AppSettings
import org.json.JSONObject

/**
 * 广告配置访问器。
 *
 * 服务端下发的广告参数（开关、广告位 ID、广告平台选择等）缓存在本地设置中，供各广告位读取。
 */
object AdConfig {

    /**
     * 广告平台的应用 ID。
     */
    val appId: String
        get() = "YOUR_AD_APP_ID"

    /**
     * The platform argument matches the int from getHomeExitAdPlatform, which is filled from
     * if_quit_ad_gromore, so 0 reads the CSJ key and 1 the GRO key; for example, 2 returns null,
     * and callers must handle that.
     */
    fun getHomeExitAdId(platform: Int):String?{
        return when(platform){
            0 -> AppSettings.getString("sp_home_exit_ad_csj_id_key","YOUR_CSJ_HOME_EXIT_AD_ID")
            1 -> AppSettings.getString("sp_home_exit_ad_gro_id_key","YOUR_GRO_HOME_EXIT_AD_ID")
            else -> null
        }

    }

    /**
     * 获取详情页底部 banner 广告位编号
     */
    fun getDetailBannerId(platform: Int): String? {
        // Same 0/1 dispatch; the two keys are filled from ad_detail_banner_code and
        // ad_detail_banner_code_gro.
        return when (platform) {
            0 ->
                AppSettings.getString("sp_app_detail_banner_csj_id_key", "YOUR_CSJ_DETAIL_BANNER_AD_ID")
            1 ->
                AppSettings.getString("sp_app_detail_banner_gro_id_key", "YOUR_GRO_DETAIL_BANNER_AD_ID")
            else -> null
        }
    }

    /**
     * 获取详情页的底部 native 广告位编号
     */
    fun getDetailNewsflowId(platform: Int): String? {
        // Takes the same platform int as the banner ID (getDetailBottomAdPlatform); the keys are
        // filled from ad_detail_newsflow_code and its _gro variant.
        return when (platform) {
            0 ->
                AppSettings.getString("sp_app_detail_newsflow_csj_id_key", "YOUR_CSJ_DETAIL_NEWSFLOW_AD_ID")
            1 ->
                AppSettings.getString("sp_app_detail_newsflow_gro_id_key", "YOUR_GRO_DETAIL_NEWSFLOW_AD_ID")
            else -> null
        }
    }

    /**
     * 获取详情页广告的展示样式
     */
    fun getDetailShowType(): Int {
        // Filled from adver_app_detail_show_type; returns 0 while the key has never been written.
        return AppSettings.getInt("sp_app_detail_show_type_key", 0)
    }


    /**
     * 获取详情页的底部 广告厂商
     */
    fun getDetailBottomAdPlatform(): Int {
        // Filled from ad_detail_is_gromore; the default 0 makes the detail ID getters read the CSJ
        // keys.
        return AppSettings.getInt("sp_detail_bottom_ad_platform_key", 0)
    }

    /**
     * Filled from if_quit_ad_gromore; this is the input for getHomeExitAdId.
     */
    fun getHomeExitAdPlatform(): Int {
        return AppSettings.getInt("sp_home_exit_ad_platform_key", 0)
    }


    /**
     * 获取下载管理页面的广告平台
     */
    fun getDownloadMgrAdPlatform(): Int {
        // Filled from if_download_page_banner_gromore; returns 0 while the key is unwritten.
        return AppSettings.getInt("sp_download_mgr_ad_platform_key", 0)
    }

    /**
     * Raw int from interaction_req_delay_time, stored with no unit conversion or range check;
     * returns 0 when it is not cached.
     */
    fun getInteractionReqDelayTime(): Int {
        return AppSettings.getInt("sp_interaction_req_delay_time_key", 0)
    }

    /**
     * Filled from ad_interaction_is_gromore; this is the input for getInteractionAdId.
     */
    fun getInteractionAdPlatform(): Int {
        return AppSettings.getInt("sp_interaction_ad_platform_key", 0)
    }

    /**
     * Filled from if_search_banner_gromore.
     */
    fun getSearchHotBottomAdPlatform(): Int {
        return AppSettings.getInt("sp_search_hot_bottom_ad_platform_key", 0)
    }

    /**
     * Filled from ad_splash_is_gromore; this is the input for getSplashAdId.
     */
    fun getSplashAdPlatform(): Int {
        return AppSettings.getInt("sp_splash_ad_platform_key", 0)
    }

    /**
     * Returns the cached splash ID for platform 0 or 1, and the fallback constant only while that
     * key has never been written; any other platform gives null.
     */
    fun getSplashAdId(platform: Int): String? {
        return when (platform) {
            0 ->
                AppSettings.getString("sp_ad_splash_csj_id_key", "YOUR_CSJ_SPLASH_AD_ID")
            1 ->
                AppSettings.getString("sp_ad_splash_gro_id_key", "YOUR_GRO_SPLASH_AD_ID")

            else -> null
        }
    }

    fun getInteractionAdId(platform: Int): String? {
        return when (platform) {
            0 ->
                AppSettings.getString("sp_ad_interaction_csj_id_key", "YOUR_CSJ_INTERACTION_AD_ID")
            1 ->
                AppSettings.getString("sp_ad_interaction_gro_id_key", "YOUR_GRO_INTERACTION_AD_ID")

            else -> null
        }
    }

    /**
     * 解析服务端下发的 JSON，写入本地设置缓存，解析出错时忽略。
     */
    fun applyServerConfig(cfg: JSONObject?) {
        // A null config leaves every cached value untouched.
        if (cfg == null) return
        // runCatching swallows any exception. If one is thrown partway, the writes already made
        // are kept and the rest are skipped: a throw while writing the switches leaves the new
        // platform ints in place but keeps the IDs from the previous config.
        runCatching {
            // 展示平台相关配置
            AppSettings.putInt("sp_show_ad_platform_key", JsonUtils.optInt(cfg, "adver_show_platform", 0));
            AppSettings.putInt("sp_app_detail_show_type_key", JsonUtils.optInt(cfg, "adver_app_detail_show_type", 0));
            AppSettings.putInt("sp_splash_ad_platform_key", JsonUtils.optInt(cfg, "ad_splash_is_gromore", 0));
            AppSettings.putInt("sp_interaction_ad_platform_key", JsonUtils.optInt(cfg, "ad_interaction_is_gromore", 0));
            AppSettings.putInt(
                "sp_detail_bottom_ad_platform_key",
                JsonUtils.optInt(cfg, "ad_detail_is_gromore", 0)
            );
            AppSettings.putInt(
                "sp_download_mgr_ad_platform_key",
                JsonUtils.optInt(cfg, "if_download_page_banner_gromore", 0)
            );
            AppSettings.putInt(
                "sp_search_hot_bottom_ad_platform_key",
                JsonUtils.optInt(cfg, "if_search_banner_gromore", 0)
            );
            AppSettings.putInt(
                "sp_home_exit_ad_platform_key",
                JsonUtils.optInt(cfg, "if_quit_ad_gromore", 0)
            );

            // 广告位开关
            AppSettings.putBoolean("sp_switch_ad_splash_key", readSwitch(cfg, "switch_ad_splash", true))
            AppSettings.putBoolean(
                "sp_switch_ad_interaction_key",
                readSwitch(cfg, "switch_ad_interaction", true)
            )
            AppSettings.putBoolean(
                "sp_switch_ad_detail_key",
                readSwitch(cfg, "switch_ad_detail_banner", true)
            )
            AppSettings.putBoolean(
                "sp_switch_ad_download_mgr_key",
                readSwitch(cfg, "switch_download_page_banner", true)
            )
            AppSettings.putBoolean(
                "sp_switch_ad_search_hot_bottom_key",
                readSwitch(cfg, "switch_search_banner", true)
            )
            AppSettings.putBoolean(
                "sp_switch_ad_home_exit_key",
                readSwitch(cfg, "switch_quit_ad", true)
            )

            // 插屏广告请求延时
            AppSettings.putInt(
                "sp_interaction_req_delay_time_key",
                JsonUtils.optInt(
                    cfg,
                    "interaction_req_delay_time",
                    0
                )
            );
            // 各广告位实际 CodeId（穿山甲 + GroMore）
            AppSettings.putString("sp_ad_splash_csj_id_key", JsonUtils.optString(cfg, "splash_code"))
            AppSettings.putString("sp_ad_splash_gro_id_key", JsonUtils.optString(cfg, "splash_code_gro"))
            AppSettings.putString(
                "sp_ad_interaction_csj_id_key",
                JsonUtils.optString(cfg, "interaction_code")
            )
            AppSettings.putString(
                "sp_ad_interaction_gro_id_key",
                JsonUtils.optString(cfg, "interaction_code_gro")
            )
            AppSettings.putString(
                "sp_app_detail_banner_csj_id_key",
                JsonUtils.optString(cfg, "ad_detail_banner_code")
            );
            AppSettings.putString(
                "sp_app_detail_banner_gro_id_key",
                JsonUtils.optString(cfg, "ad_detail_banner_code_gro")
            );
            AppSettings.putString(
                "sp_app_detail_newsflow_csj_id_key",
                JsonUtils.optString(cfg, "ad_detail_newsflow_code")
            );
            AppSettings.putString(
                "sp_app_detail_newsflow_gro_id_key",
                JsonUtils.optString(cfg, "ad_detail_newsflow_code_gro")
            );
            AppSettings.putString(
                "sp_home_exit_ad_csj_id_key",
                JsonUtils.optString(cfg, "quit_ad_code")
            );
            AppSettings.putString(
                "sp_home_exit_ad_gro_id_key",
                JsonUtils.optString(cfg, "quit_ad_code_gromore")
            );

        }
    }

    /**
     * 读取某个广告位开关：默认开启时非 0 即开，默认关闭时仅 1 为开。
     */
    fun readSwitch(cfg: JSONObject, key: String, defaultValue: Boolean): Boolean {
        // -1 is the fallback passed to optInt, so a missing field matches neither the 0 case nor
        // the 1 case.
        val raw = JsonUtils.optInt(cfg, key, -1)
        // Worked cases: with default true, -1 gives on, 0 gives off and 2 gives on; with default
        // false, -1 gives off, 0 gives off, 1 gives on and 2 gives off.
        return if (defaultValue) raw != 0 else raw == 1
    }

    /**
     * The default true matches the readSwitch default used when writing, so the splash slot is on
     * before any config arrives.
     */
    fun isSplashAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_splash_key", true)
    }

    /** 插屏广告开关，默认开启。 */
    fun isInteractionAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_interaction_key", true)
    }

    /** 详情页底部广告开关，默认开启。 */
    fun isDetailAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_detail_key", true)
    }

    /** 下载页广告开关，默认开启。 */
    fun isDownloadMgrAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_download_mgr_key", true)
    }

    /** 搜索页底部广告开关，默认开启。 */
    fun isSearchHotBottomAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_search_hot_bottom_key", true)
    }

    /** 退出弹窗广告开关，默认开启。 */
    fun isHomeExitAdSwitchOn(): Boolean {
        return AppSettings.getBoolean("sp_switch_ad_home_exit_key", true)
    }
}
