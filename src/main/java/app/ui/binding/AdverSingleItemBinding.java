/*
 * Holds typed references to the ten required child views of the single-app ad item layout. inflate
 * adds the layout's children into the given parent and binds the parent itself, so getRoot returns
 * that parent rather than a separate inflated view. bind checks each child id in a fixed order and
 * stops at the first one it does not find. Only a tree containing all ten views yields a binding,
 * whose final fields are fixed at construction.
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
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

import java.util.Objects;

public final class AdverSingleItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView viewSingleAppAdLogo;

  @NonNull
  public final TextView viewSingleAppDescView;

  @NonNull
  public final FrameLayout viewSingleAppDownloadContainer;

  @NonNull
  public final JBUIRoundTextView viewSingleAppDownloadView;

  @NonNull
  public final ImageView viewSingleAppIconView;

  @NonNull
  public final LinearLayout viewSingleAppMoreContainer;

  @NonNull
  public final TextView viewSingleAppMoreView;

  @NonNull
  public final TextView viewSingleAppTitleView;

  @NonNull
  public final ImageView viewSingleNumberImageView;

  @NonNull
  public final TextView viewSingleNumberTextView;

  /**
   * Takes the views in the same order that bind looks them up. The constructor does no checking of
   * its own, so any caller other than bind must supply non-null views itself.
   */
  public AdverSingleItemBinding(@NonNull View rootView, @NonNull ImageView viewSingleAppAdLogo,
      @NonNull TextView viewSingleAppDescView,
      @NonNull FrameLayout viewSingleAppDownloadContainer,
      @NonNull JBUIRoundTextView viewSingleAppDownloadView, @NonNull ImageView viewSingleAppIconView,
      @NonNull LinearLayout viewSingleAppMoreContainer, @NonNull TextView viewSingleAppMoreView,
      @NonNull TextView viewSingleAppTitleView, @NonNull ImageView viewSingleNumberImageView,
      @NonNull TextView viewSingleNumberTextView) {
    this.rootView = rootView;
    this.viewSingleAppAdLogo = viewSingleAppAdLogo;
    this.viewSingleAppDescView = viewSingleAppDescView;
    this.viewSingleAppDownloadContainer = viewSingleAppDownloadContainer;
    this.viewSingleAppDownloadView = viewSingleAppDownloadView;
    this.viewSingleAppIconView = viewSingleAppIconView;
    this.viewSingleAppMoreContainer = viewSingleAppMoreContainer;
    this.viewSingleAppMoreView = viewSingleAppMoreView;
    this.viewSingleAppTitleView = viewSingleAppTitleView;
    this.viewSingleNumberImageView = viewSingleNumberImageView;
    this.viewSingleNumberTextView = viewSingleNumberTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdverSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent". The parent both receives the
    // inflated children and becomes the root passed to bind.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the inflated content to parent, so the
    // views exist under parent before bind searches it.
    inflater.inflate(R.layout.adview_single_app_item_view, parent);
    // If parent already held views with the same ids, findViewById returns the first match it
    // finds, which may not be one of the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static AdverSingleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so leaving the labelled block leaves id pointing at the
      // missing view. For example, with nine of the ten views present and the number text view
      // absent, the error names view_single_number_text_view.
      id = R.id.view_single_app_ad_logo;
      ImageView viewSingleAppAdLogo = rootView.findViewById(id);
      if (viewSingleAppAdLogo == null) {
        break missingId;
      }

      id = R.id.view_single_app_desc_view;
      TextView viewSingleAppDescView = rootView.findViewById(id);
      if (viewSingleAppDescView == null) {
        break missingId;
      }

      id = R.id.view_single_app_download_container;
      // The typed declaration casts the found view, so a view with this id that is not a
      // FrameLayout throws ClassCastException here, not the missing-view exception.
      FrameLayout viewSingleAppDownloadContainer = rootView.findViewById(id);
      if (viewSingleAppDownloadContainer == null) {
        break missingId;
      }

      id = R.id.view_single_app_download_view;
      JBUIRoundTextView viewSingleAppDownloadView = rootView.findViewById(id);
      if (viewSingleAppDownloadView == null) {
        break missingId;
      }

      id = R.id.view_single_app_icon_view;
      ImageView viewSingleAppIconView = rootView.findViewById(id);
      if (viewSingleAppIconView == null) {
        break missingId;
      }

      id = R.id.view_single_app_more_container;
      LinearLayout viewSingleAppMoreContainer = rootView.findViewById(id);
      if (viewSingleAppMoreContainer == null) {
        break missingId;
      }

      id = R.id.view_single_app_more_view;
      TextView viewSingleAppMoreView = rootView.findViewById(id);
      if (viewSingleAppMoreView == null) {
        break missingId;
      }

      id = R.id.view_single_app_title_view;
      TextView viewSingleAppTitleView = rootView.findViewById(id);
      if (viewSingleAppTitleView == null) {
        break missingId;
      }

      id = R.id.view_single_number_image_view;
      ImageView viewSingleNumberImageView = rootView.findViewById(id);
      if (viewSingleNumberImageView == null) {
        break missingId;
      }

      id = R.id.view_single_number_text_view;
      TextView viewSingleNumberTextView = rootView.findViewById(id);
      if (viewSingleNumberTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The arguments follow the
      // constructor's parameter order, which matches the lookup order.
      return new AdverSingleItemBinding(rootView, viewSingleAppAdLogo, viewSingleAppDescView,
          viewSingleAppDownloadContainer, viewSingleAppDownloadView, viewSingleAppIconView,
          viewSingleAppMoreContainer, viewSingleAppMoreView, viewSingleAppTitleView,
          viewSingleNumberImageView, viewSingleNumberTextView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
