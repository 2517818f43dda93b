// Stand-in for UltimateBarX (status and navigation bar helper): does the work with the platform Window and View APIs.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class UltimateBarX {
    private UltimateBarX() {
    }

    public static BarOperator statusBar(FragmentActivity activity) {
        return new BarOperator(activity.getWindow(), true);
    }

    public static BarOperator statusBar(Fragment fragment) {
        return statusBar(fragment.requireActivity());
    }

    public static BarOperator navigationBar(FragmentActivity activity) {
        return new BarOperator(activity.getWindow(), false);
    }

    public static BarOperator navigationBar(Fragment fragment) {
        return navigationBar(fragment.requireActivity());
    }

    /** Adds the status bar height to the view's top padding (and to its height, when that is fixed, 0 included). */
    public static void addStatusBarTopPadding(View view) {
        int height = statusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height >= 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
