/*
 * Wraps the loop image item layout, a FrameLayout root holding one LoopBannerItemView, so callers
 * reach that view without a lookup. inflate inflates the layout unattached, adds the root to
 * parent only when asked, and passes it to bind. bind resolves the single id or throws with that
 * id's resource name.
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
import com.callerix.phone.assistant.uipages.widget.LoopBannerItemView;

public final class LoopImageItemViewBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull LoopBannerItemView bannerItemView;

  public LoopImageItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LoopBannerItemView bannerItemView) {
    this.rootView = rootView;
    this.bannerItemView = bannerItemView;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull LoopImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loop_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LoopImageItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is one required view, so the throw below is reached only when this lookup fails.
      id = R.id.view_loop_item_loop_banner_item_view;
      LoopBannerItemView bannerItemView = rootView.findViewById(id);
      if (bannerItemView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new LoopImageItemViewBinding((FrameLayout) rootView, bannerItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
