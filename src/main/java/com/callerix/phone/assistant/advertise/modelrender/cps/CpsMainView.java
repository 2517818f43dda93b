/*
 * Horizontal LinearLayout that gives itself FrameLayout parameters of full parent width and
 * content height while being constructed, so a FrameLayout parent lays it out that way unless
 * other parameters are supplied when it is added.
 */
package com.callerix.phone.assistant.advertise.modelrender.cps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CpsMainView extends LinearLayout {
    public Context context = null;



    public CpsMainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp = getLayoutParams();
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)lp;
        // no layout params are attached yet while the view is being constructed
        if (flp == null) {
            flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Width and height are set again so that params taken from getLayoutParams get the same
        // size as new ones.
        flp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        flp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        setLayoutParams(flp);
    }
}
