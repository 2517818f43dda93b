/*
 * Binds the loop image page layout, whose only required view is a Banner. inflate adds the
 * layout's views into the non-null parent and binds against that parent, so the parent serves as
 * root and no cast is applied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.youth.banner.Banner;

import java.util.Objects;

public final class LoopImagePageViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull Banner bannerPager;

  public LoopImagePageViewBinding(@NonNull View rootView, @NonNull Banner bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull LoopImagePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a message naming it before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loop_image_page_view, parent);
    return bind(parent);
  }

  public static @NonNull LoopImagePageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_loop_image_view_pager;
      Banner bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      return new LoopImagePageViewBinding(rootView, bannerPager);
    }
    // Only the Banner lookup can fail, so this message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
