/*
 * Binds the novel tab layout, a LinearLayout root with a FrameLayout container and a status bar
 * holder view. inflate builds the tree and calls bind. bind finds both children by id, throws the
 * exception from missing on the first one that is absent, then casts the root and builds the
 * binding.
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

import com.changliu8.gamestore.R;

/** ViewBinding for fragment_home_tab_novel.xml */
public final class NovelTabBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    /**
     * Looked up by id, so it may sit at any depth under root. findViewById also matches root
     * itself if root carries this id, and the FrameLayout cast would then fail.
     */
    @NonNull public final FrameLayout novelTabContainer;
    @NonNull public final View statusBarHolder;

    public NovelTabBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout novelTabContainer,
            @NonNull View statusBarHolder) {
        this.root = root;
        this.novelTabContainer = novelTabContainer;
        this.statusBarHolder = statusBarHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }

    @NonNull
    public static NovelTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater and adds the view by hand instead. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_home_tab_novel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovelTabBinding bind(@NonNull View root) {
        int id;
        id = R.id.novel_tab_container;
        FrameLayout novelTabContainer = (FrameLayout) root.findViewById(id);
        if (novelTabContainer == null) throw missing(root, id);
        id = R.id.novel_tab_status_bar_holder;
        View statusBarHolder = (View) root.findViewById(id);
        if (statusBarHolder == null) throw missing(root, id);
        // The root is cast last, after both lookups succeed, so a root of the wrong type surfaces
        // as ClassCastException only here.
        return new NovelTabBinding((LinearLayout) root, novelTabContainer, statusBarHolder);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
