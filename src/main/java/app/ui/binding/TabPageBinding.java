/*
 * Gives typed access to the tab page's content FrameLayout and its HomeTabLayout tab area under a
 * FrameLayout root. inflate builds activity_tab_page and passes the root to bind, which finds both
 * children by id or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.uipages.tablet.HomeTabLayout;

public final class TabPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Tab 对应的全部内容区域
     */
    @NonNull
    public final FrameLayout tabPageContentContainer;
    /**
     * Tab 部分区域
     */
    @NonNull
    public final HomeTabLayout tabPageTabContainer;

    /**
     * Root and content container are both FrameLayout, so swapping the first two arguments
     * compiles but makes tabPageContentContainer point at the root.
     */
    public TabPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabPageContentContainer,
            @NonNull HomeTabLayout tabPageTabContainer) {
        this.rootView = rootView;
        this.tabPageContentContainer = tabPageContentContainer;
        this.tabPageTabContainer = tabPageTabContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on leaving this block it holds whichever of
        // tab_page_content_container or tab_page_tab_container came back null first.
        missingId:
        {
            id = R.id.tab_page_content_container;
            FrameLayout tabPageContentContainer = rootView.findViewById(R.id.tab_page_content_container);
            if (tabPageContentContainer != null) {
                id = R.id.tab_page_tab_container;
                // The typed assignment needs the view under tab_page_tab_container to be a
                // HomeTabLayout; another class throws ClassCastException instead of the
                // missing-view error.
                HomeTabLayout tabPageTabContainer = rootView.findViewById(R.id.tab_page_tab_container);
                if (tabPageTabContainer != null) {
                    return new TabPageBinding((FrameLayout) rootView, tabPageContentContainer,
                            tabPageTabContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tab_page, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
