/*
 * Binds the two image views of a two-image item layout. inflate puts the layout's contents
 * directly into the given parent and then binds that parent, so the binding's root is the parent
 * itself rather than a separate layout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

import java.util.Objects;

public final class TwoImageItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public TwoImageItemBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its ID, so the message names the first image
    // that is not found.
    missingId: {
      id = R.id.two_image_item_first_view;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.two_image_item_second_view;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      // No cast is applied, so a root view of any type is accepted.
      return new TwoImageItemBinding(rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches its result to parent. The returned view is not kept,
    // because bind searches the parent, where the inflated children now live.
    inflater.inflate(R.layout.view_two_image_item_view, parent);
    return bind(parent);
  }
}
