/*
 * Gives typed access to the small micro app item layout's FlatProgressView, ImageView and
 * TextView. bind searches a given view for three ids and builds the binding only if all are found.
 * inflate attaches the layout to a required parent and binds that parent, so the parent is the
 * root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.FlatProgressView;

import java.util.Objects;

/**
 * ViewBinding for {@code R.layout.view_small_micro_app_item_view}.
 * @see R.layout#view_small_micro_app_item_view
 */
public final class SmallMicroAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Set from the constructor parameter downloadView; bind finds it under
     * R.id.view_small_micro_app_download_view.
     */
    @NonNull
    public final FlatProgressView viewSmallMicroAppDownloadView;
    /**
     * Set from the parameter iconView; bind finds it under R.id.view_small_micro_app_icon_view.
     */
    @NonNull
    public final ImageView viewSmallMicroAppIconView;
    @NonNull
    public final TextView titleView;

    public SmallMicroAppItemBinding(@NonNull View rootView,
            @NonNull FlatProgressView downloadView, @NonNull ImageView iconView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.viewSmallMicroAppDownloadView = downloadView;
        this.viewSmallMicroAppIconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallMicroAppItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Three lookups in order. With the icon missing, id is R.id.view_small_micro_app_icon_view
        // at the break and titleView is never searched.
        missingId: {
            id = R.id.view_small_micro_app_download_view;
            FlatProgressView downloadView = rootView.findViewById(id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.view_small_micro_app_icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.view_small_micro_app_title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new SmallMicroAppItemBinding(rootView, downloadView, iconView, titleView);
        }
        // Converts the int id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SmallMicroAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent stops here with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_small_micro_app_item_view, parent);
        return bind(parent);
    }
}
