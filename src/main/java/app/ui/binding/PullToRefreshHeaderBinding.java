/*
 * Gives typed access to the pull-to-refresh header's views, a FrameLayout wrapper, a title
 * TextView and two ImageViews, all under a LinearLayout root. bind finds them by id in a fixed
 * order and either returns a filled-in instance or throws naming the first missing id. inflate
 * builds the tree from layout_pull_to_refresh_header and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * 头部整体布局
     */
    @NonNull
    public final FrameLayout ptrRefreshHeaderLayout;
    /**
     * 头部文字显示
     */
    @NonNull
    public final TextView titleText;
    /**
     * 头部旋转的图标
     */
    @NonNull
    public final ImageView rotateView;
    /**
     * 头部进度图标
     */
    @NonNull
    public final ImageView progressBar;

    /**
     * Arguments are positional and the last two are both ImageView, so swapping them still
     * compiles but puts the progress image in rotateView; field names differ from the ids, for
     * example titleText holds the view found under ptr_refresh_header_title.
     */
    public PullToRefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout ptrRefreshHeaderLayout, @NonNull TextView ptrRefreshHeaderTitle,
            @NonNull ImageView ptrRefreshRotateView,
            @NonNull ImageView ptrRefreshViewProgressbar) {
        this.rootView = rootView;
        this.ptrRefreshHeaderLayout = ptrRefreshHeaderLayout;
        this.titleText = ptrRefreshHeaderTitle;
        this.rotateView = ptrRefreshRotateView;
        this.progressBar = ptrRefreshViewProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run layout, title, rotate view, progress bar; if both the rotate view and the
        // progress bar are absent, id still names ptr_refresh_rotate_view when the block is left,
        // because the later lookup never runs.
        missingId:
        {
            id = R.id.ptr_refresh_header_layout;
            FrameLayout ptrRefreshHeaderLayout = rootView.findViewById(R.id.ptr_refresh_header_layout);
            if (ptrRefreshHeaderLayout != null) {
                id = R.id.ptr_refresh_header_title;
                TextView ptrRefreshHeaderTitle = rootView.findViewById(R.id.ptr_refresh_header_title);
                if (ptrRefreshHeaderTitle != null) {
                    id = R.id.ptr_refresh_rotate_view;
                    ImageView ptrRefreshRotateView = rootView.findViewById(R.id.ptr_refresh_rotate_view);
                    if (ptrRefreshRotateView != null) {
                        id = R.id.ptr_refresh_view_progressbar;
                        ImageView ptrRefreshViewProgressbar = rootView.findViewById(R.id.ptr_refresh_view_progressbar);
                        if (ptrRefreshViewProgressbar != null) {
                            return new PullToRefreshHeaderBinding((LinearLayout) rootView, ptrRefreshHeaderLayout,
                                    ptrRefreshHeaderTitle, ptrRefreshRotateView, ptrRefreshViewProgressbar);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message ends with a name
        // such as package:id/ptr_refresh_header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached so that parent only lends its layout params; attachToParent
        // true adds it afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pull_to_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
