/*
 * Binds a layout whose root is a FrameLayout holding one image view. inflate builds the layout and
 * passes it to bind, which looks up the image by ID and pairs it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

public final class ViewUpgradeBriefItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ViewUpgradeBriefItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeBriefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_upgrade_brief_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradeBriefItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_upgrade_brief_item_image_view;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ViewUpgradeBriefItemBinding((FrameLayout) rootView, image);
    }
    // The missing image ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
