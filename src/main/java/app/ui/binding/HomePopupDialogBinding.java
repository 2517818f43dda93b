/*
 * Gives typed access to the home popup dialog layout: a RelativeLayout root holding the popup
 * image and its close image. inflate builds the layout unattached, optionally adds it to parent,
 * then passes it to bind. bind finds both images by id and throws on the first one missing.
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

public final class HomePopupDialogBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull ImageView popupImage;

  public final @NonNull ImageView closeImage;

  public HomePopupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupImage, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.popupImage = popupImage;
    this.closeImage = closeImage;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull HomePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. When attachToParent is true,
    // the root is added to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull HomePopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_home_popup_iv;
      ImageView popupImage = rootView.findViewById(id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.dialog_home_popup_iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view from another layout with a different root
      // type throws ClassCastException even if both ids are present.
      return new HomePopupDialogBinding((RelativeLayout) rootView, popupImage, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
