// Stand-in for the Pangle content (short-video) SDK: the factory of content widgets and elements.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback);

    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }
}
