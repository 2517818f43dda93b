/*
 * Sets up a bundle of reward SDKs through one shared instance. init stores the config, context and
 * callback, then prepares logging, AppLog and the dp settings. It runs initCore at once if AppLog
 * already has a did, or later on the main looper when an AppLog data observer reports one.
 * initCore starts the game SDK, red packet, lucky cat, WX auth and dp SDK in that order, except in
 * a process whose name contains "miniapp", where it reports success straight away. updateAccount
 * later pushes the account to the game and lucky cat SDKs when SDKIncludeUtils reports them as
 * included.
 */
package app.reward.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dp.DpInitCallback;
import app.dp.DpSdkManager;
import app.reward.log.RewardLogger;
import app.util.ui.DeviceInfo;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangolin.game.PangrowthGameConfig;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowth.reward.api.GameConfig;
import com.bytedance.pangrowth.reward.api.IRewardInitCallback;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.WXAuthConfig;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.RedManager;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.ITokenMessenger;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.WXAuth;

import org.json.JSONObject;

public class PangrowthManager {

    /**
     * Set by init and read again by initAppLog and by the deferred initCore, so init must run
     * before anything else.
     */
    @Nullable
    private RewardConfig rewardConfig = null;

    /**
     * Kept so that initAppLog and the deferred initCore can use the context passed to init.
     */
    @Nullable
    private Context context = null;

    @Nullable
    private PangrowthAccount account = null;

    /**
     * Told the overall result once initCore finishes, or at once in a miniapp process.
     */
    @Nullable
    private IRewardInitCallback initCallback = null;

    /**
     * Used only to post the deferred initCore onto the main looper, so it runs there whatever
     * thread delivers the did notification.
     */
    @Nullable
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True between init finding no did and the first observer notification; onDidUpdated clears it
     * before posting, so a later notification finds it false and posts nothing more.
     */
    private boolean waitingForDid = false;

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once by class initialization.
     */
    public static PangrowthManager getInstance() {
        return PangrowthManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PangrowthManager INSTANCE = new PangrowthManager();
    }

    private PangrowthManager() {
    }

    @Nullable
    public RewardConfig getConfig() {
        return rewardConfig;
    }

    @Nullable
    public PangrowthAccount getAccount() {
        return account;
    }

    /**
     * Order matters: the fields are assigned first because initAppLog reads rewardConfig and
     * context from them instead of taking parameters. Integer.valueOf throws NumberFormatException
     * if the app id string is not a decimal number.
     */
    public void init(@NonNull final RewardConfig config, @NonNull final Context context, @Nullable IRewardInitCallback callback) {
        rewardConfig = config;
        this.context = context;
        initCallback = callback;
        initLogging(config, context);

        RewardLogger.debug("PangrowthManager", "init start");
        SdkInfo.init(context);
        SdkInfo.saveAppId(context, Integer.valueOf(config.getAppId()));

        initAppLog();

        // The dp settings are copied before the did check, so they are in place whether initCore
        // runs now or later.
        configureDpSdk((Application) context.getApplicationContext(), config);
        // An absent did means initCore must wait, because it hands the did to DeviceIdHolder and
        // the SDKs it starts.
        String did = AppLog.getDid();
        if (did == null || did.isEmpty()) {
            waitingForDid = true;
            RewardLogger.debug("PangrowthManager", "did not generated, wait for it");
            // Two of the observer's callbacks, id loaded and remote id received, funnel into
            // onDidUpdated; the config and A/B callbacks are not needed here and stay empty.
            AppLog.addDataObserver(new IDataObserver() {
                @Override
                public void onIdLoaded(String s, String s1, String s2) {
                    onDidUpdated();
                }

                @Override
                public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
                    onDidUpdated();
                }

                @Override
                public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

                }

                @Override
                public void onAbVidsChange(String s, String s1) {

                }

                @Override
                public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

                }
            });
        } else {
            waitingForDid = false;
            RewardLogger.debug("PangrowthManager", "did already generated, init immediately");
            initCore(config, context);
        }
    }

    /**
     * Stores the account for getAccount, then forwards it only to the SDKs that are included. The
     * game SDK gets the result of toGameUserInfo, which is null for an account without a positive
     * user id.
     */
    public void updateAccount(@NonNull PangrowthAccount account) {
        this.account = account;
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthGameSDK.updateUserInfo(toGameUserInfo(account));
        }

        if (SDKIncludeUtils.getPartnerLuckycatStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RedPackageSDK.applyAccount(account);
        }
    }

    public void initLuckyCat(Context context, String cityCode) {
        LuckyCatHelper.INSTANCE.init(context, cityCode);
    }

    public boolean isLuckyCatReady(Context context) {
        return LuckyCatHelper.INSTANCE.isReady(context);
    }

    /**
     * Not guarded by any include check; it returns whatever RedPackageSDK provides.
     */
    public IPangrowthTaskTabFragment getTaskTabFragment() {
        return RedPackageSDK.getFragment();
    }

    /**
     * Runs once the did is known. The game SDK starts even in a miniapp process, but red packet,
     * lucky cat, the did update and dp are all skipped there.
     */
    private void initCore(@NonNull RewardConfig config, @NonNull Context context) {
        RewardLogger.debug("PangrowthManager", "init core");

        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS && config.isInitMicroGame()) {
            initGameSdk((Application) context.getApplicationContext(), config);
        }

        Application application = (Application) context.getApplicationContext();
        if (isMiniApp(application)) {
            if (initCallback != null) initCallback.onInitResult(true);
            return;
        }

        // initRedPacket can throw IllegalStateException from the WX auth manifest check; it
        // propagates out of initCore, so the dp SDK is not started and initCallback is never
        // called.
        initRedPacket(context, config);
        LuckyCatHelper.INSTANCE.start();

        DeviceIdHolder.INSTANCE.updateDid(context, AppLog.getDid());
        // initCallback receives true whatever b is; b is only logged.
        initDpSdk((Application) context.getApplicationContext(), config, new DpInitCallback() {
            @Override
            public void onResult(boolean b) {
                RewardLogger.debug("PangrowthManager", "dpsdk init success: " + b);
                if (initCallback != null) initCallback.onInitResult(true);
                RewardLogger.debug("PangrowthManager", "init end");
            }
        });
    }

    /**
     * When the config says AppLog is started by the host app, nothing is configured here, and
     * init's did check relies on that app's own AppLog setup.
     */
    private void initAppLog() {
        if (!rewardConfig.isInitApplog()) {
            RewardLogger.debug("PangrowthManager", "applog init by developer");
            return;
        }
        // The InitConfig uses the reward app id with the fixed channel "reward_sdk", and A/B and
        // auto start are turned on.
        InitConfig config = new InitConfig(rewardConfig.getAppId(), "reward_sdk");
        config.setUriConfig(0);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    /**
     * Only copies values into DpConfigHolder; the dp SDK itself starts later in initDpSdk. The
     * partner and secure key are left untouched when there is no video config.
     */
    private void configureDpSdk(@Nullable Application application, @Nullable RewardConfig config) {
        if (config == null) return;

        DpConfigHolder.INSTANCE.setAppId(config.getAppId());
        DpConfigHolder.INSTANCE.setDebug(config.isDebug());

        if (config.getVideoConfig() != null) {
            DpConfigHolder.INSTANCE.setPartner(config.getVideoConfig().getDpPartner());
            DpConfigHolder.INSTANCE.setSecureKey(config.getVideoConfig().getDpSecureKey());
        }

        DpConfigHolder.INSTANCE.setMockSessionId(config.getMockSessionId());
    }

    /**
     * Builds the red package config from the RewardConfig, wrapping the cat function, log service
     * and webview settings in reward-side adapters, and then starts RedPackageSDK with the
     * application context.
     */
    private void initRedPacket(@NonNull final Context context, @NonNull RewardConfig config) {
        final RedConfig redConfig = config.getRedConfig();
        RedPackageConfig redPackageConfig =
                new RedPackageConfig.Builder()
                        .isDebug(config.isDebug())
                        .debugSettings(config.getRedConfig().getDebugSettings())
                        .redPackageFunction(new RewardPackageFunction(redConfig.getCatFunction(), config.getAdVideoEventCallback()))
                        .appId(config.getAppId())
                        .isPangrowthInnerInitDp(config.isInitDpSDK())
                        .isPangrowthInnerInitMicroApp(config.isInitMicroGame())
                        .accountService(config.getRedConfig().getAccountService())
                        .logService(new RewardLogService(redConfig.getAppConfig()))
                        .setWebviewConfig(new RewardWebViewConfig(redConfig.isNeedPrecreate()))
                        .privacyConfig(config.getRedConfig().getPrivacyConfig())
                        .setLuckyCatImageLoader(config.getRedConfig().getLuckyCatImageLoader())
                        .setLuckyCatCommonAdConfig(config.getRedConfig().getLuckyCatCommonAdConfig())
                        .build();

        RedPackageSDK.init((Application) context.getApplicationContext(), redPackageConfig);

        // 红包脚本相关
        IRedPacketConfig redPacketConfig = null;
        // Without a red packet config, RedManager is started with auto show off and a null config.
        boolean bAutoShowRedPacket = false;
        // 检测调用方是否设置了红包脚本信息
        if (config.getRedConfig().getRedPacketConfig() != null) {
            bAutoShowRedPacket = config.getRedConfig().getRedPacketConfig().autoShowRedPacket();
            redPacketConfig = config.getRedConfig().getRedPacketConfig();
        }
        RedManager.INSTANCE.init(context, bAutoShowRedPacket, redPacketConfig);

        //微信授权
        WXAuthConfig wxAuthConfig = config.getWXAuthConfig();
        RewardLogger.info("PangrowthManager", "WXAuthConfig: = " + wxAuthConfig);
        // The manifest check runs before any WX auth setup, so an invalid manifest stops the setup
        // before the app id is set.
        if (null != wxAuthConfig) {
            checkWxAuthConfig(context, wxAuthConfig);

            WXAuthConfig.ITokenMessenger tokenMessenger = wxAuthConfig.getTokenMessenger();
            WXAuth wxAuth = WXAuth.getInstance(context);
            wxAuth.setAppId(wxAuthConfig.getAppId());
            if (null != tokenMessenger) {
                // Adapts the config's own messenger interface to the one WXAuth expects by
                // forwarding each token bundle unchanged.
                wxAuth.setDeveloperTokenMessenger(new ITokenMessenger() {
                    @Override
                    public void sendTokenMessenger(Bundle data) {
                        tokenMessenger.sendTokenMessenger(data);
                    }
                });
            }

            RewardLogger.info("PangrowthManager", "RewardManager: setAppId = " + wxAuthConfig.getAppId());
            wxAuth.regToWX();
        }
    }

    /**
     * Checks the app's declared activities against the chosen auth mode. A name ending in
     * "wxapi.WXEntryActivity" counts as an auth activity, and an entry whose targetActivity is the
     * SDK's own WXEntryActivity marks the alias as present. Example: with SDK auth on, a single
     * alias named pkg.wxapi.WXEntryActivity that targets the SDK class gives count 1 and alias
     * true, so it passes. Declaring a second wxapi.WXEntryActivity as well gives count 2, which
     * throws.
     */
    private void checkWxAuthConfig(@NonNull Context context, @NonNull WXAuthConfig wxAuthConfig) {
        RewardLogger.info("PangrowthManager", "check wx auth config...");

        // wxapi.WXEntryActivity的声明
        final String WXENTRY_ACTIVITY_NAME = "wxapi.WXEntryActivity";
        final String WXENTRY_ACTIVITY_ALIAS = "com.bytedance.ug.sdk.luckycat.impl.wxauth.WXEntryActivity";

        PackageManager packageManager = context.getPackageManager();
        boolean enableWXSdkAuth = wxAuthConfig.isUseSdkAuthAbility();

        boolean activityAliasExist = false;
        int authActivityCount = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            for (ActivityInfo info : activities) {
                if (TextUtils.isEmpty(info.name)) {
                    continue;
                }
                if (info.name.endsWith(WXENTRY_ACTIVITY_NAME)) {
                    authActivityCount++;
                }
                if (TextUtils.equals(info.targetActivity, WXENTRY_ACTIVITY_ALIAS)) {
                    activityAliasExist = true;
                }
            }
        } catch (Exception e) {
            RewardLogger.error("PangrowthManager", "checkWXAuthConfig error : " + e.getMessage());
        }
        RewardLogger.info("PangrowthManager", "authActivityCount = " + authActivityCount + ", activityAliasExist = " + activityAliasExist);
        // An exempted config skips every rule. Otherwise SDK auth needs the alias and at most one
        // auth activity, and non-SDK auth must not declare the alias.
        if (!wxAuthConfig.isExempted()) {
            if (enableWXSdkAuth) {
                if (authActivityCount >= 2) {
                    throw new IllegalStateException("Using sdk auth ability, but more than one auth activity declared in AndroidManifest.xml, count = " + authActivityCount);
                }
                if (!activityAliasExist) {
                    throw new IllegalStateException("Using sdk auth ability, must declare sdk auth activity in AndroidManifest.xml");
                }
            } else {
                if (activityAliasExist) {
                    throw new IllegalStateException("Do not use sdk auth ability, declaring sdk auth activity-alias in AndroidManifest.xml is unnecessary");
                }
            }
        }
    }

    private void initLogging(@NonNull RewardConfig config, @NonNull Context context) {
        DeviceIdHolder.INSTANCE.init(context);

        if (config.isDebug()) {
            RewardLogger.setLevel(Log.DEBUG);
        }
    }

    /**
     * Public and also reached from initCore. It does nothing when the game SDK is not included or
     * the config has no GameConfig, and config itself must be non-null.
     */
    public void initGameSdk(@Nullable Application application, @Nullable RewardConfig config) {
        RewardLogger.debug("PangrowthManager", "initGameSdk start:" + SDKIncludeUtils.getPangrowthGameSDKStatus().toString());
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() != SDKIncludeStatus.INCLUDE_STATUS)
            return;
        RewardLogger.debug("PangrowthManager", "initGameSdk :" + (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS));
        final GameConfig gameConfig = config.getGameConfig();
        if (gameConfig == null) {
            return;
        }
        RewardLogger.debug("PangrowthManager", "initGameSdk begin");

        // absLoginService stays null when GameConfig has no login service; that case is only
        // logged as an error before the game SDK is built.
        AbsLoginService absLoginService = null;
        if (gameConfig.getGameLoginService() != null) {
            absLoginService = new com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService() {
            };
        } else {
            RewardLogger.error("PangrowthManager", "initGameSdk loginService is null");
        }

        PangrowthGameConfig pangrowthGameConfig = new PangrowthGameConfig.Builder()
                .AdVideoEventCallback(config.getAdVideoEventCallback())
                .absLoginService(absLoginService)
                .debug(config.isDebug())
                .appId(config.getAppId())
                .excitingVideoId(gameConfig.getExcitingVideoId())
                .hideFeedbackMenu(gameConfig.isHideFeedbackMenu())
                .absGameProvider(gameConfig.getGameProvider())
                .hideShareMenu(gameConfig.isHideShareMenu())
                .expressViewAcceptedHeight(gameConfig.getExpressViewAcceptedHeight())
                .expressViewAcceptedWidth(gameConfig.getExpressViewAcceptedWidth())
                .imageAcceptedHeight(gameConfig.getImageAcceptedHeight())
                .imageAcceptedWith(gameConfig.getImageAcceptedWith())
                .siteId(gameConfig.getSiteId())
                .channel(gameConfig.getChannel())
                .hostAppName(gameConfig.getHostAppName())
                .versionCode(gameConfig.getVersionCode())
                .versionName(gameConfig.getVersionName())
                .fileProviderAuthority(gameConfig.getFileProviderAuthority())
                .build();
        PangrowthGameSDK.init(application, pangrowthGameConfig);

        RewardLogger.debug("PangrowthManager", "initGameSdk end");
    }

    /**
     * There are three cases. If the reward config asks for it and dp is included, DpSdkManager
     * starts it and reports through the callback. If dp is included but started by the host app,
     * only the callbacks are injected and success is reported at once. If dp is absent, success is
     * also reported at once.
     */
    private void initDpSdk(@NonNull Application application, @NonNull RewardConfig config, @Nullable DpInitCallback callback) {
        if (config.isInitDpSDK() && SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug("PangrowthManager", "init dpsdk by reward");
            DpSdkManager.INSTANCE.initByReward(application, config, callback);
        } else if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug("PangrowthManager", "init dpsdk by developer, just inject callbacks");
            DpSdkManager.INSTANCE.injectCallbacks();

            if (callback != null) callback.onResult(true);
        } else {
            RewardLogger.debug("PangrowthManager", "no dpsdk, just return");

            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Matches the current process name by substring, so any process name containing "miniapp"
     * counts; an empty or unknown name gives false.
     */
    public boolean isMiniApp(@NonNull Application application) {
        String process = DeviceInfo.INSTANCE.getCurrentProcessName(application);
        if (!TextUtils.isEmpty(process)) {
            return process.contains("miniapp");
        }
        return false;
    }

    /**
     * Returns null for a null account or a user id of zero or less. Avatar and nickname are always
     * blank, and the numeric id becomes a string, so 42 gives "42".
     */
    public UserInfo toGameUserInfo(@Nullable PangrowthAccount account) {
        if (account == null)
            return null;
        if (!isValidUserId(account.getUserId()))
            return null;

        UserInfo userInfo = new UserInfo();

        userInfo.avatarUrl = "";
        userInfo.isLogin = account.isLogin();
        userInfo.nickName = "";
        userInfo.userId = String.valueOf(account.getUserId());
        userInfo.sessionId = account.getSessionId();

        return userInfo;
    }

    private boolean isValidUserId(long userId) {
        return userId > 0;
    }

    /**
     * Each observer notification lands here, but only the first one while waitingForDid is set
     * triggers initCore, and it does so with the config and context stored by init.
     */
    private void onDidUpdated() {
        RewardLogger.debug("PangrowthManager", "did updated, did = " + AppLog.getDid());
        if (waitingForDid) {
            RewardLogger.debug("PangrowthManager", "init after did generated");
            waitingForDid = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initCore(rewardConfig, context);
                }
            });
        }
    }

}
