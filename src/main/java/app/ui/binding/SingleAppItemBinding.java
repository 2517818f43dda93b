/*
 * Gives typed access to the views of the single app item layout: title, description and more
 * TextViews, a number ImageView and number TextView, an icon ImageView, a FrameLayout download
 * container and a FlatProgressView. bind finds all eight views by id and throws on the first
 * missing one. inflate attaches the layout to a required parent and binds that parent, making it
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.FlatProgressView;

import java.util.Objects;

/**
 * ViewBinding for {@code R.layout.view_single_app_item_view}.
 * @see R.layout#view_single_app_item_view
 */
public final class SingleAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView descView;
    @NonNull
    public final FrameLayout downloadContainer;
    /**
     * Set from the constructor parameter downloadView and found by bind under
     * R.id.view_single_app_download_view; the field name differs from both.
     */
    @NonNull
    public final FlatProgressView viewSingleAppDownloadView;
    /**
     * Likewise set from the parameter iconView and looked up as R.id.view_single_app_icon_view.
     */
    @NonNull
    public final ImageView viewSingleAppIconView;
    @NonNull
    public final TextView moreView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView numberImageView;
    @NonNull
    public final TextView numberTextView;

    /**
     * Takes eight views after the root, in the order bind finds them. Two of them, downloadView
     * and iconView, are stored under longer field names.
     */
    public SingleAppItemBinding(@NonNull View rootView, @NonNull TextView descView,
            @NonNull FrameLayout downloadContainer, @NonNull FlatProgressView downloadView,
            @NonNull ImageView iconView, @NonNull TextView moreView, @NonNull TextView titleView,
            @NonNull ImageView numberImageView, @NonNull TextView numberTextView) {
        this.rootView = rootView;
        this.descView = descView;
        this.downloadContainer = downloadContainer;
        this.viewSingleAppDownloadView = downloadView;
        this.viewSingleAppIconView = iconView;
        this.moreView = moreView;
        this.titleView = titleView;
        this.numberImageView = numberImageView;
        this.numberTextView = numberTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Eight lookups, each stopping on null. The two number views use ids with the prefix
     * view_single_number_ rather than view_single_app_, so the layout must keep those exact ids.
     */
    @NonNull
    public static SingleAppItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // For example, if the layout lacks only the number text view, the first seven lookups
        // succeed and id is R.id.view_single_number_text_view when the block breaks.
        missingId: {
            id = R.id.view_single_app_desc_view;
            TextView descView = rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.view_single_app_download_container;
            FrameLayout downloadContainer = rootView.findViewById(id);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.view_single_app_download_view;
            FlatProgressView downloadView = rootView.findViewById(id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.view_single_app_icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.view_single_app_more_view;
            TextView moreView = rootView.findViewById(id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.view_single_app_title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.view_single_number_image_view;
            ImageView numberImageView = rootView.findViewById(id);
            if (numberImageView == null) {
                break missingId;
            }

            id = R.id.view_single_number_text_view;
            TextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
                break missingId;
            }

            return new SingleAppItemBinding(rootView, descView, downloadContainer, downloadView,
                    iconView, moreView, titleView, numberImageView, numberTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * requireNonNull guards parent before the inflater adds the layout's views to it; bind then
     * searches the whole parent.
     */
    @NonNull
    public static SingleAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_single_app_item_view, parent);
        return bind(parent);
    }
}
