/*
 * Gives typed access to the featured list layout: a FrameLayout root with a CategoryHTabWidget, an
 * empty view, a loading view, a RecyclerView, a SmartRefreshLayout, and pull-to-refresh header and
 * footer views. bind finds all seven by id in a fixed order and returns a binding only when every
 * one is present; otherwise it throws, naming the first missing id. inflate creates the view tree
 * and routes it through bind, so both entry points share that check.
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
import com.callerix.phone.assistant.uipages.widget.CategoryHTabWidget;

/**
 * ViewBinding for {@code R.layout.fragment_featured_list_view}.
 * @see R.layout#fragment_featured_list_view
 */
public final class FeaturedListFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled from the view with id frag_featured_list_category_layout, so the field name and the
     * id name differ. A search for the id under the field's name will not find it.
     */
    @NonNull
    public final CategoryHTabWidget tabWidget;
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
     * Parameter order matches the field order and the order in which bind looks views up; the
     * constructor itself validates nothing.
     */
    public FeaturedListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CategoryHTabWidget tabWidget, @NonNull CommonEmptyView emptyView,
            @NonNull CommonLoadingView loadingView, @NonNull RecyclerView recyclerView,
            @NonNull PullToRefreshFooter refreshFooter,
            @NonNull PullToRefreshHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.tabWidget = tabWidget;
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
     * The cast to FrameLayout happens only after all seven lookups succeed. A root of the wrong
     * type with every id present therefore fails with ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public static FeaturedListFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Break target for every failed lookup. When the tab widget is missing, id is still
        // R.id.frag_featured_list_category_layout and none of the other six views is searched.
        missingId: {
            id = R.id.frag_featured_list_category_layout;
            CategoryHTabWidget tabWidget = rootView.findViewById(id);
            if (tabWidget == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_empty_view;
            CommonEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_loading_view;
            CommonLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_refresh_footer;
            PullToRefreshFooter refreshFooter = rootView.findViewById(id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_refresh_header;
            PullToRefreshHeader refreshHeader = rootView.findViewById(id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.frag_featured_list_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FeaturedListFragmentBinding((FrameLayout) rootView, tabWidget, emptyView,
                    loadingView, recyclerView, refreshFooter, refreshHeader, refreshLayout);
        }
        // Only reached through a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is false the root stays detached and parent may be null. When it is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FeaturedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_featured_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
