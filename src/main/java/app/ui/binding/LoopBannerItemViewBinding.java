/*
 * Binds the loop banner item layout, a FrameLayout root with a banner image, an icon, a title, and
 * a download container holding a progress view. inflate inflates the layout unattached, optionally
 * adds the result to parent, and hands it to bind. bind looks up five ids in order and builds the
 * binding only if all are found; otherwise it throws, naming the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.FlatProgressView;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;

public final class LoopBannerItemViewBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull LinearLayout downloadContainer;

  /**
   * Takes the constructor's downloadView argument. iconView and imageView map the same way to the
   * two fields below, so callers must use these longer field names.
   */
  public final @NonNull FlatProgressView viewLoopItemDownloadView;

  public final @NonNull ImageView viewLoopItemIconView;

  public final @NonNull JBUIAlphaImageView viewLoopItemImageView;

  public final @NonNull TextView titleView;

  /**
   * The argument order matches bind's lookup order: container, download view, icon, image, title.
   */
  public LoopBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout downloadContainer, @NonNull FlatProgressView downloadView,
      @NonNull ImageView iconView, @NonNull JBUIAlphaImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.viewLoopItemDownloadView = downloadView;
    this.viewLoopItemIconView = iconView;
    this.viewLoopItemImageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull LoopBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loop_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LoopBannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_loop_item_download_container;
      LinearLayout downloadContainer = rootView.findViewById(id);
      if (downloadContainer == null) {
        break missingId;
      }

      // The download view is looked up from rootView, not from downloadContainer, so it is found
      // wherever it sits under the root.
      id = R.id.view_loop_item_download_view;
      FlatProgressView downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.view_loop_item_icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.view_loop_item_image_view;
      JBUIAlphaImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_loop_item_title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException even when all five ids resolve.
      return new LoopBannerItemViewBinding((FrameLayout) rootView, downloadContainer, downloadView,
          iconView, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
