/*
 * Binds the image preview screen, a RelativeLayout root that holds a page indicator, a status view
 * and a ViewPager2. Either inflate overload builds the tree and calls bind. bind finds each child
 * by id, throws the result of missing on the first one that is absent, and uses the root itself as
 * previewContainer. The constructor receives that root twice, so root and previewContainer always
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.indicator.impl.CirclePageIndicator;

/** ViewBinding for activity_image_preview.xml */
public final class ImagePreviewBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final CirclePageIndicator indicator;
    /**
     * Same object as root when built through bind.
     */
    @NonNull public final RelativeLayout previewContainer;
    @NonNull public final View statusView;
    @NonNull public final ViewPager2 viewPager;

    public ImagePreviewBinding(
            @NonNull RelativeLayout root,
            @NonNull CirclePageIndicator indicator,
            @NonNull RelativeLayout previewContainer,
            @NonNull View statusView,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.indicator = indicator;
        this.previewContainer = previewContainer;
        this.statusView = statusView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return root; }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand, so the returned root is the
        // inflated view. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View root) {
        int id;
        id = R.id.act_image_preview_indicator;
        CirclePageIndicator indicator = (CirclePageIndicator) root.findViewById(id);
        if (indicator == null) throw missing(root, id);
        // This cast sits between lookups. A root of another type passes the indicator check, then
        // fails here with ClassCastException before the status view is checked.
        RelativeLayout previewContainer = (RelativeLayout) root;
        id = R.id.act_image_preview_status_view;
        View statusView = (View) root.findViewById(id);
        if (statusView == null) throw missing(root, id);
        id = R.id.act_image_preview_view_pager;
        ViewPager2 viewPager = (ViewPager2) root.findViewById(id);
        if (viewPager == null) throw missing(root, id);
        // previewContainer fills both the root slot and the previewContainer slot, which is why
        // the two fields match.
        return new ImagePreviewBinding(previewContainer, indicator, previewContainer, statusView, viewPager);
    }

    /**
     * Returns the exception for the caller to throw. It names the id by its resource name, so the
     * message points at the view the layout lacks.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
