/*
 * FrameLayout subclass that offers only the context constructor. It holds a product item view and
 * a recycler view that start null, plus an adapter created with each instance.
 */
package com.callerix.phone.assistant.testmain;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.phone.assistant.advertise.modelrender.cps.CpsProductItemView;

import app.advertise.adapter.CpsAdvAdapter;

public class TestMainView extends FrameLayout {

    public CpsProductItemView productItemView = null;
    public RecyclerView recyclerView = null;
    public CpsAdvAdapter adapter = new CpsAdvAdapter();


    public TestMainView(@NonNull Context context) {
        super(context);
    }


}
