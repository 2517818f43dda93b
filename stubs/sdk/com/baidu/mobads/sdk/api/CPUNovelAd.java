// Stand-in for the Baidu novel SDK: the novel page, a plain view (it carries no ads, so the listener is never called).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.PlainAdView;

public class CPUNovelAd {
    private final View novelView;

    public CPUNovelAd(Context context, String appsid, CPUWebAdRequestParam request, CpuNovelListener listener) {
        novelView = new PlainAdView(context, "Novel", null);
    }

    public View getNovelView() {
        return novelView;
    }

    public interface CpuNovelListener {
        void onAdClick();

        void onAdImpression();

        void onReadTime(long millis);
    }
}
