/*
 * Fragment that shows either a novel feed view or a short-video draw fragment, chosen by the
 * m_bIsNovel and m_bIsVideo flags that the static factory methods set before the fragment is
 * attached. onSaveInstanceState and onCreate carry those two flags across recreation, and
 * onCreateView reads them to build the view. Static helpers build the novel view, initialise the
 * ad and novel SDKs, and schedule an interaction ad on the main handler after a configured delay.
 * The video path requests that ad as soon as its draw fragment is placed, while the novel path
 * requests it only on the first onResume and only when m_bShowAdv is set.
 */
package com.callerix.phone.assistant.testmain;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.VioletAssistApplication;
import com.callerix.phone.assistant.advertise.modelrender.cps.CpsProductItemView;
import com.callerix.phone.common.app.KiiBaseActivity;
import com.callerix.phone.common.app.KiiBaseApplication;

import module.base.reader.novel.NovelCallbacks;
import module.base.reader.novel.IoUtils;
import module.base.reader.novel.model.ReaderInfo;
import ad.config.AdConfig;
import app.ad.interaction.InteractionRequestFactory;
import app.advertise.adapter.CpsAdvAdapter;

import java.util.UUID;

public class TestMainFragement extends Fragment {


    /**
     * Used as the app id for the ad config, for the novel SDK attach and for each CPUNovelAd built
     * in getBaiduNovelView.
     */
    public final static String strAppId = "YOUR_BAIDU_APP_ID";
    public final static String strAppIdOther = "YOUR_BAIDU_APP_ID";
    public final static String strAppName = "wandou";
    // 小视频的子渠道ID
    public final static String strSubChannelIdFastVideo = "YOUR_FAST_VIDEO_SUB_CHANNEL_ID";

    // 小说的子渠道ID
    public final static String strNovelSubChannelId = "YOUR_NOVEL_SUB_CHANNEL_ID";

    /**
     * Log tag used by the novel and reader callbacks registered in getBaiduNovelView.
     */
    public final static String TAG = "TestMainFragement";
    public CpsProductItemView mFlCpsPiv = null;
    public RecyclerView mrvProductListView = null;
    public CpsAdvAdapter muiCpsAdapter = new CpsAdvAdapter();
    /**
     * Selects the branch in onCreateView. The novel flag is checked first, so it wins if both are
     * true, and if neither is set no view is created.
     */
    public boolean m_bIsVideo = false;
    public boolean m_bIsNovel = false;

    /**
     * Set only through getFragementShop1. When true, the first onResume of a novel fragment
     * requests an interaction ad.
     */
    public boolean m_bShowAdv = false;
    /**
     * One-shot latch that onResume clears after the first novel resume, so the interaction ad is
     * requested at most once per instance.
     */
    public boolean m_bShowAdvOnly = true;

    /**
     * The default factory returns the video variant.
     */
    public static Fragment getFragement() {

        return getFragementVideo();

    }

    /**
     * Novel variant with m_bShowAdv left false, so onResume never requests the interaction ad.
     */
    public static Fragment getFragementShop() {
        TestMainFragement fragement = new TestMainFragement();
        fragement.m_bIsNovel = true;
        return fragement;


    }

    public static Fragment getFragementShop1(boolean bshowAdv) {
        TestMainFragement fragement = new TestMainFragement();
        fragement.m_bIsNovel = true;
        fragement.m_bShowAdv = bshowAdv;
        return fragement;


    }

    public static Fragment getFragementVideo() {
        TestMainFragement fragement = new TestMainFragement();
        fragement.m_bIsVideo = true;
        return fragement;


    }


    /**
     * Returns null when the DP SDK has not finished initialising or createDraw gives no widget;
     * onCreateView then leaves the container empty and requests no ad.
     */
    public static Fragment getFragementVideoBase() {

        if (!DPSdk.isInitSuccess()) {
            return null;
        }

        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        // Passing true hides the close control on the draw widget.
        params.hideClose(true, null);
        IDPWidget drawwidget = DPSdk.factory().createDraw(params);
        if (null != drawwidget) {
            return drawwidget.getFragment();

        } else {

            return null;

        }

    }

    /**
     * Builds the same configuration as getFragementVideo: a fragment with only m_bIsVideo set.
     */
    public static Fragment getFragementVideoCustom() {
        TestMainFragement fragement = new TestMainFragement();
        fragement.m_bIsVideo = true;
        return fragement;

    }

    // 仅生成并保存outid，不创建Fragment
    public static Fragment getFragementBaiduFastVideo(Context context) {
        String strOutId;
        SharedPreferences sharedPreferences = context.getSharedPreferences("baiduid", Context.MODE_PRIVATE);

        // A new id is written only when the stored "outid" is missing or empty, so repeated calls
        // keep the first id. The method always returns null.
        if (TextUtils.isEmpty(sharedPreferences.getString("outid", ""))) {
            // A UUID string has 36 characters with 4 dashes; removing the dashes leaves 32 hex
            // digits, and the first 16 are kept.
            strOutId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sharedPreferences.edit().putString("outid", strOutId).apply();
        }

        return null;

    }


    //通用百度小说
    public static View getBaiduNovelView(final Context context) {

        String strOutId;
        {
            // A fresh 16-character id is generated on every call rather than read from the
            // "baiduid" preferences, so each view built here gets a different custom user id.
            strOutId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        }
        CPUWebAdRequestParam.Builder requestParam = new CPUWebAdRequestParam.Builder();
        requestParam.setCustomUserId(strOutId);
        requestParam.setSubChannelId(strNovelSubChannelId);
        CPUWebAdRequestParam request = requestParam.build();

        // Attaches the novel SDK with the application context only when it is not yet initialised,
        // so callers need not run initBdiduNovel first.
        if (!NovelSDKConfig.isInitNovelSDK())
            NovelSDKConfig.attachBaseContext(VioletAssistApplication.Companion.getContext(), strAppId, strAppName);

        // Registers global reader callbacks that only log feed and reader events; it runs on every
        // call to this method.
        NovelCallbacks.register(new IoUtils() {
            // 阅读及APP页全局回调接口

            /**
             * APP首页展示回调接口
             */
            @Override
            public void onFeedShow(long l) {
                Log.d(TAG, "feedShow: l = " + l);
            }

            /**
             * APP首页停止时长回调接口
             */
            @Override
            public void onFeedDuration(float v) {
                Log.d(TAG, "feedDuration: v = " + v);
            }

            /**
             * APP首页退出回调接口
             */
            @Override
            public void onFeedQuit(long l) {
                Log.d(TAG, "feedQuit: l = " + l);
            }

            /**
             * 进入阅读器回调接口
             */
            @Override
            public void enterReader(ReaderInfo readerInfo) {
                Log.d(TAG, "enterReader: " + readerInfo.bookId);
            }

            /**
             * 退出阅读器回调接口
             */
            @Override
            public void quitReader(ReaderInfo readerInfo) {
                Log.d(TAG, "quitReader: " + readerInfo.chapterId);
            }
        });


        View adView;
        // The ad is created with the caller's context, and its listener only logs clicks,
        // impressions and read time.
        CPUNovelAd cpuNovelAd = new CPUNovelAd(context, strAppId, request, new CPUNovelAd.CpuNovelListener() {
            /**
             * 广告详情页点击回调
             */
            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick: ");
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdImpression() {
                Log.e(TAG, "onAdImpression: ");
            }

            /**
             * 阅读时长回调
             */
            @Override
            public void onReadTime(long l) {
                Log.e(TAG, "onReadTime:  = " + l);
            }
        });
        // Callers add this view to their own container: the activity's FrameLayout or the
        // fragment's baidu_novel_container.
        adView = cpuNovelAd.getNovelView();

        return adView;
    }


    /**
     * 初始化百度广告SDK与小说SDK
     */
    public static void initBdiduNovel(Context context) {
        // Builds and starts the ad SDK config with the same app id and name used for the novel
        // SDK.
        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .setAppName(strAppName)
                .setAppsid(strAppId)
                .setDebug(false)
                .build(context);
        baiduAdConfig.init();

        // The context must be an Application, or this cast throws ClassCastException. The novel
        // SDK is attached here without checking whether it is already initialised.
        Application application = (Application) context;
        NovelSDKConfig.attachBaseContext(application, strAppId, strAppName);

    }


    public static void startRequestInteractionAd(Context context) {
        boolean showInteractionAd = AdConfig.INSTANCE.isInteractionAdSwitchOn();
        // The configured delay is in seconds and is converted to milliseconds; for example 5
        // becomes 5000 ms.
        long interactionRequestDelayTime = AdConfig.INSTANCE.getInteractionReqDelayTime() * 1000L;
        if (showInteractionAd) {
            // Does nothing when the switch is off. Otherwise the request runs on the main handler
            // after the delay.
            KiiBaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The cast happens only when the runnable runs, so the context must be a
                    // KiiBaseActivity by then.
                    KiiBaseActivity activity = (KiiBaseActivity) context;
                    InteractionRequestFactory.INSTANCE.createRequest(activity).requestInteractionAd();
                }
            }, interactionRequestDelayTime);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored values are restored only when a bundle exists, and the current field values
        // are the defaults for missing keys.
        if (null != savedInstanceState) {
            m_bIsNovel = savedInstanceState.getBoolean("m_bIsNovel", m_bIsNovel);
            m_bIsVideo = savedInstanceState.getBoolean("m_bIsVideo", m_bIsVideo);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two view-kind flags are saved; m_bShowAdv and m_bShowAdvOnly restart from their
        // field defaults after recreation.
        outState.putBoolean("m_bIsNovel", m_bIsNovel);
        outState.putBoolean("m_bIsVideo", m_bIsVideo);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (m_bIsNovel) {
            // The novel view is built from the hosting activity before the layout is inflated, and
            // it is added only if non-null.
            View novelAdView = com.callerix.phone.assistant.testmain.TestMainFragement.getBaiduNovelView(getActivity());
            View view = inflater.inflate(R.layout.activity_baidu_novel, container, false);
            ViewGroup novelVideoViewContainer = view.findViewById(R.id.baidu_novel_container);
            if (null != novelAdView) {
                novelVideoViewContainer.addView(novelAdView);
            }
            return view;

        } else if (m_bIsVideo) {
            View view = inflater.inflate(R.layout.activity_baidu_novel, container, false);
            // The video branch reuses the novel layout and places the draw fragment into the same
            // container through the child fragment manager.
            Fragment fragement = getFragementVideoBase();
            if (null != fragement) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.baidu_novel_container, fragement);
                // commit is asynchronous, so the child fragment's view is attached after this
                // method returns; the ad request is scheduled only when a draw fragment exists.
                transaction.commit();
                startRequestInteractionAd(getContext());

            }

            return view;


        } else {

            // With neither flag set the fragment has no UI.
            return null;


        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.i("study", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i("study", "onResume");

        if (m_bIsNovel) {
            // Requests the ad on the first novel resume when m_bShowAdv is true. The latch is then
            // cleared either way, so later resumes, and resumes of instances without m_bShowAdv,
            // never request it.
            if (m_bShowAdv && m_bShowAdvOnly) {
                startRequestInteractionAd(getContext());
            }
            m_bShowAdvOnly = false;

        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i("study", "onViewStateRestored");
    }


}
