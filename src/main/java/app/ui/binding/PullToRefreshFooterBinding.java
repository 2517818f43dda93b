/*
 * Gives typed access to the two children of the pull-to-refresh footer layout, a title TextView
 * and a progress ImageView, under a LinearLayout root. inflate builds the tree from
 * layout_pull_to_refresh_footer and passes its root to bind. bind finds each child by id and
 * either returns an instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

public final class PullToRefreshFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * footer标题
     */
    @NonNull
    public final TextView ptrRefreshFooterTitle;
    /**
     * footer进度图标
     */
    @NonNull
    public final ImageView ptrRefreshFooterViewProgress;

    public PullToRefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView ptrRefreshFooterTitle,
            @NonNull ImageView ptrRefreshFooterViewProgress) {
        this.rootView = rootView;
        this.ptrRefreshFooterTitle = ptrRefreshFooterTitle;
        this.ptrRefreshFooterViewProgress = ptrRefreshFooterViewProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        // Control falls out of this block only after a lookup returned null, so id then names the
        // first missing child; with the title present but no progress image, id ends at
        // ptr_refresh_footer_view_progress.
        missingId:
        {
            id = R.id.ptr_refresh_footer_title;
            TextView ptrRefreshFooterTitle = rootView.findViewById(R.id.ptr_refresh_footer_title);
            if (ptrRefreshFooterTitle != null) {
                id = R.id.ptr_refresh_footer_view_progress;
                ImageView ptrRefreshFooterViewProgress = rootView.findViewById(R.id.ptr_refresh_footer_view_progress);
                if (ptrRefreshFooterViewProgress != null) {
                    return new PullToRefreshFooterBinding((LinearLayout) rootView, ptrRefreshFooterTitle,
                            ptrRefreshFooterViewProgress);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent shape the root's layout params;
        // with attachToParent true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_pull_to_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
