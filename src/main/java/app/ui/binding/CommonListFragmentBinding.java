/*
 * Gives typed access to the views of the common list layout: a FrameLayout root, an empty view, a
 * loading view, a RecyclerView, a SmartRefreshLayout, and pull-to-refresh header and footer views.
 * Callers get a binding from inflate, which inflates the layout and hands the root to bind, or by
 * calling bind on an existing view. bind checks all six ids before building the binding and throws
 * on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshFooter;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshHeader;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;

/**
 * ViewBinding for {@code R.layout.fragment_common_list_view}.
 * @see R.layout#fragment_common_list_view
 */
public final class CommonListFragmentBinding implements ViewBinding {
    /**
     * Same object bind received, cast to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonEmptyView emptyView;
    @NonNull
    public final CommonLoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PullToRefreshFooter refreshFooter;
    @NonNull
    public final PullToRefreshHeader refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Assigns each view as given and checks nothing; only bind ensures the arguments came from the
     * layout and are non-null.
     */
    public CommonListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CommonEmptyView emptyView, @NonNull CommonLoadingView loadingView,
            @NonNull RecyclerView recyclerView, @NonNull PullToRefreshFooter refreshFooter,
            @NonNull PullToRefreshHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Finds six views under rootView. The header and footer are only looked up here: bind does not
     * connect them to refreshLayout or change any view.
     */
    @NonNull
    public static CommonListFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // A miss at any step breaks out of the block with id holding that step's resource, and the
        // remaining lookups are skipped. If the footer is absent, the three earlier lookups
        // succeed, id is R.id.frag_common_refresh_footer at the break, and the header and refresh
        // layout are never searched.
        missingId: {
            id = R.id.frag_common_empty_view;
            CommonEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.frag_common_loading_view;
            CommonLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.frag_common_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.frag_common_refresh_footer;
            PullToRefreshFooter refreshFooter = rootView.findViewById(id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.frag_common_refresh_header;
            PullToRefreshHeader refreshHeader = rootView.findViewById(id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.frag_common_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new CommonListFragmentBinding((FrameLayout) rootView, emptyView, loadingView,
                    recyclerView, refreshFooter, refreshHeader, refreshLayout);
        }
        // getResourceName turns the int id into its package:type/name form so the message shows
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passing parent with attach false still lets the inflater build layout params from parent,
     * but it returns the new root instead of parent. Attaching afterwards keeps that root
     * available for bind.
     */
    @NonNull
    public static CommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
