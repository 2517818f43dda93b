// Stand-in for the Pangle (CSJ) ad SDK: base of an app-made dislike dialog, shown by the express ad's close control.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
