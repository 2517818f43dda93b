/*
 * Shows the novel feed view from TestMainFragement.getBaiduNovelView as the whole screen of this
 * activity. onCreate wraps that view in a new FrameLayout and sets the layout as content, so the
 * view is built again whenever the activity is created.
 */
package com.callerix.phone.assistant.testmain;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.phone.assistant.advertise.modelrender.cps.CpsProductItemView;

import app.advertise.adapter.CpsAdvAdapter;

public class TestMainActivity extends AppCompatActivity {

    public CpsProductItemView productItemView = null;
    public RecyclerView recyclerView = null;
    public CpsAdvAdapter adapter = new CpsAdvAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View baiduNovelView = TestMainFragement.getBaiduNovelView(this);

        FrameLayout layout = new FrameLayout(this);
        // MATCH_PARENT in both directions makes the wrapper, and so the novel view inside it, fill
        // the window.
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParam);
        layout.addView(baiduNovelView);
        setContentView(layout);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
