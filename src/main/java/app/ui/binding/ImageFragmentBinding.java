/*
 * Binds the image fragment layout, whose root serves as its own container, to typed fields.
 * inflate builds the tree and calls bind. bind reuses the root as container, looks up the single
 * image view by id and throws the exception from missing if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

/** ViewBinding for fragment_image.xml */
public final class ImageFragmentBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    /**
     * Holds the same object as root, because bind passes the root view for both.
     */
    @NonNull public final RelativeLayout container;
    @NonNull public final ImageView imageView;

    public ImageFragmentBinding(
            @NonNull RelativeLayout root,
            @NonNull RelativeLayout container,
            @NonNull ImageView imageView) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return root; }

    @NonNull
    public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImageFragmentBinding bind(@NonNull View root) {
        int id;
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any missing-view check runs.
        RelativeLayout container = (RelativeLayout) root;
        id = R.id.frag_image_view;
        ImageView imageView = (ImageView) root.findViewById(id);
        if (imageView == null) throw missing(root, id);
        return new ImageFragmentBinding((RelativeLayout) root, container, imageView);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
