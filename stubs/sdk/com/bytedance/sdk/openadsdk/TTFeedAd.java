// Stand-in for the Pangle (CSJ) ad SDK: a feed ad the app renders itself; clicks on the registered views reach the app's listener.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.Main;

public class TTFeedAd implements TTNativeAd {
    /** Opens a landing page (4 would be a download, 5 a phone call). */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    TTFeedAd() {
    }

    @Override
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    /** Nothing is held by the stand-in, so there is nothing to release. */
    public void destroy() {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> {
                if (listener != null) listener.onAdClicked(clicked, this);
            });
        }
        for (View v : creativeViews) {
            v.setOnClickListener(clicked -> {
                if (listener != null) listener.onAdCreativeClick(clicked, this);
            });
        }
        Runnable show = () -> {
            if (listener != null) listener.onAdShow(this);
        };
        if (container.isAttachedToWindow()) {
            Main.post(show);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    Main.post(show);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
