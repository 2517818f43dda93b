// Stand-in for the Pangle content (short-video) SDK: the factory behind DPSdk.factory(), making plain content views and fragments.
package com.bytedance.sdk.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;

import standin.DislikeDialog;
import standin.Main;
import standin.PlainAdView;

class PlainWidgetFactory implements IDPWidgetFactory {
    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        Fragment fragment = new PlainContentFragment();
        return () -> fragment;
    }

    @Override
    public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        // No request is made here: after the post, start and success are reported at once, success
        // with an empty list, where the SDK reports the fetched items.
        IDPVideoCardListener listener = params.listener;
        Main.post(() -> {
            if (!DPSdk.isInitSuccess()) {
                callback.onError(-1, "sdk not initialised");
                return;
            }
            if (listener != null) {
                listener.onDPRequestStart(new HashMap<>());
                listener.onDPRequestSuccess(Collections.emptyList());
            }
            callback.onSuccess(new VideoCard(params));
        });
    }

    private static class VideoCard implements IDPElement {
        private final PlainAdView view;
        private IDPVideoCardListener listener;

        VideoCard(DPWidgetVideoCardParams params) {
            listener = params.listener;
            view = new PlainAdView(DPSdk.appContext, "Video", "×");
            view.setOnClickListener(v -> {
                if (listener != null) listener.onDPItemClick(new HashMap<>());
            });
            view.corner.setOnClickListener(v -> {
                if (params.dislikeActivity == null || params.dislikeListener == null) return;
                DislikeDialog.show(params.dislikeActivity, new DislikeDialog.Answer() {
                    @Override
                    public void onSelected(int position, String reason) {
                        params.dislikeListener.onSelected(reason);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            });
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void reportShow() {
            if (listener != null) listener.onDPClientShow(new HashMap<>());
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
