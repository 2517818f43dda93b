/*
 * Gives typed access to the views of the category list layout: a FrameLayout root and, beneath it,
 * a content LinearLayout, an empty view, a loading view, a CategoryVTabWidget and a ViewPager2.
 * inflate builds the view tree and passes its root to bind. bind finds each required view by id
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;
import com.callerix.phone.assistant.uipages.widget.CategoryVTabWidget;

/**
 * ViewBinding for {@code R.layout.fragment_category_list_view}.
 * @see R.layout#fragment_category_list_view
 */
public final class CategoryListFragmentBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it receives to FrameLayout, so a root of any other
     * type fails there.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CommonEmptyView emptyView;
    @NonNull
    public final CommonLoadingView loadingView;
    @NonNull
    public final CategoryVTabWidget tabWidget;
    @NonNull
    public final ViewPager2 viewPager;

    public CategoryListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull CommonEmptyView emptyView,
            @NonNull CommonLoadingView loadingView, @NonNull CategoryVTabWidget tabWidget,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.tabWidget = tabWidget;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
     * even if several are absent.
     */
    @NonNull
    public static CategoryListFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each failed lookup breaks out with id still set to the failing resource, and falling
        // through to the return means all five matched. For example, with only the loading view
        // absent, id is R.id.frag_category_loading_view at the break and the message names it.
        missingId: {
            id = R.id.frag_category_content_view;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.frag_category_empty_view;
            CommonEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.frag_category_loading_view;
            CommonLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.frag_category_tab_widget;
            CategoryVTabWidget tabWidget = rootView.findViewById(id);
            if (tabWidget == null) {
                break missingId;
            }

            id = R.id.frag_category_view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new CategoryListFragmentBinding((FrameLayout) rootView, contentLayout, emptyView,
                    loadingView, tabWidget, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToParent false so LayoutInflater returns the layout root rather than the
     * parent, while parent still supplies layout params. The root is then added by hand, which
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
