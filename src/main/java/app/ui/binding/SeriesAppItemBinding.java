/*
 * Gives typed access to the series app item layout: the TextViews titleView and moreView and an
 * LrHoldRecyclerView. bind searches a given view's subtree for the three ids in order and throws
 * on the first one absent. inflate attaches the layout to a required parent and then binds that
 * parent, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.uipages.widget.LrHoldRecyclerView;

import java.util.Objects;

/**
 * ViewBinding for {@code R.layout.view_series_app_item_view}.
 * @see R.layout#view_series_app_item_view
 */
public final class SeriesAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView moreView;
    @NonNull
    public final LrHoldRecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public SeriesAppItemBinding(@NonNull View rootView, @NonNull TextView moreView,
            @NonNull LrHoldRecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.moreView = moreView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Works on any view whose subtree contains the three ids. rootView is kept as is, with no
     * cast, so its own type does not matter.
     */
    @NonNull
    public static SeriesAppItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If the recycler view is absent, moreView has already been found, id is
        // R.id.view_series_app_recycler_view at the break, and titleView is not searched.
        missingId: {
            id = R.id.view_series_app_more_view;
            TextView moreView = rootView.findViewById(id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.view_series_app_recycler_view;
            LrHoldRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_series_app_title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new SeriesAppItemBinding(rootView, moreView, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeriesAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", so a null parent never reaches the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_series_app_item_view, parent);
        return bind(parent);
    }
}
