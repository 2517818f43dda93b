// Stand-in for the Pangle (CSJ) ad SDK: an express (banner or feed) ad; render() answers with its plain view, whose "×" shows the app's dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.Main;
import standin.PlainAdView;

/**
 * render() always reports onRenderSuccess with the requested width and height and never calls
 * onRenderFail, which the SDK calls when rendering fails.
 */
public class TTNativeExpressAd {
    /** Interaction type handed with clicks and shows: a landing page. */
    private static final int INTERACTION_TYPE = 3;

    private final PlainAdView view;
    private final float widthDp;
    private final float heightDp;
    private final DislikeInfo dislikeInfo = new DislikeInfo();
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        view = new PlainAdView(context, "Ad", "×");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
        });
        view.corner.setOnClickListener(v -> {
            if (dislikeDialog != null) dislikeDialog.show();
        });
        view.onFirstAttach(() -> Main.post(() -> {
            if (listener != null) listener.onAdShow(view, INTERACTION_TYPE);
        }));
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        Main.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, widthDp, heightDp);
        });
    }

    public void destroy() {
        listener = null;
        dislikeDialog = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
