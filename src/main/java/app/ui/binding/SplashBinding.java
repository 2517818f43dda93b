/*
 * Gives typed access to the splash screen's ad container FrameLayout and app logo ImageView under
 * a RelativeLayout root. inflate builds activity_splash and passes the root to bind, which finds
 * both children by id or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * 广告容器
     */
    @NonNull
    public final FrameLayout splashAdvertiseContainer;
    /**
     * app图标
     */
    @NonNull
    public final ImageView splashAppLogoView;

    public SplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout splashAdvertiseContainer,
            @NonNull ImageView splashAppLogoView) {
        this.rootView = rootView;
        this.splashAdvertiseContainer = splashAdvertiseContainer;
        this.splashAppLogoView = splashAppLogoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // Without splash_advertise_container, id stays at that id and the logo lookup never runs;
        // with the container present but no logo, id ends at splash_app_logo_view.
        missingId:
        {
            id = R.id.splash_advertise_container;
            FrameLayout splashAdvertiseContainer = rootView.findViewById(R.id.splash_advertise_container);
            if (splashAdvertiseContainer != null) {
                id = R.id.splash_app_logo_view;
                ImageView splashAppLogoView = rootView.findViewById(R.id.splash_app_logo_view);
                if (splashAppLogoView != null) {
                    // The root must be a RelativeLayout, else this cast throws ClassCastException.
                    return new SplashBinding((RelativeLayout) rootView, splashAdvertiseContainer,
                            splashAppLogoView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // Attaching happens before bind, so if bind throws the root remains inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
