// Stand-in for UltimateBarX (status and navigation bar helper): the settings of one bar, applied to the window by apply().
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

public class BarOperator {
    private final Window window;
    private final boolean statusBar;
    private boolean transparent;
    private Integer color;
    private boolean light;

    BarOperator(Window window, boolean statusBar) {
        this.window = window;
        this.statusBar = statusBar;
    }

    /** The bar becomes transparent; a transparent status bar also lets the content be laid out behind it. */
    public BarOperator transparent() {
        transparent = true;
        return this;
    }

    public BarOperator color(int color) {
        this.color = color;
        return this;
    }

    /** Light bar: dark icons and text on it. */
    public BarOperator light(boolean light) {
        this.light = light;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void apply() {
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (transparent) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (color != null) {
                window.setStatusBarColor(color);
            }
            controller.setAppearanceLightStatusBars(light);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (transparent) {
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else if (color != null) {
                window.setNavigationBarColor(color);
            }
            controller.setAppearanceLightNavigationBars(light);
        }
    }
}
