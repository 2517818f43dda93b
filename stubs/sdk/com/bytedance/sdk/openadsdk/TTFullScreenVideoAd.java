// Stand-in for the Pangle (CSJ) ad SDK: a full-screen ad, shown as a plain view over the activity with a "Skip" control.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

import standin.Main;
import standin.PlainAdView;

/**
 * The listener never gets onVideoComplete, which the SDK sends when the video ends, and scene and
 * sceneName are ignored.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public int getFullVideoAdType() {
        return 0;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlainAdView view = new PlainAdView(activity, "Ad", "Skip");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        view.corner.setOnClickListener(v -> {
            content.removeView(view);
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
        view.onFirstAttach(() -> Main.post(() -> {
            if (listener != null) listener.onAdShow();
        }));
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
