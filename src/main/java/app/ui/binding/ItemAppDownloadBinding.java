/*
 * Holds typed references to the twelve required child views of an app download list item,
 * including a delete control, a progress bar and two state containers. inflate adds the layout's
 * children into a caller's parent and binds the parent, so getRoot returns that parent. bind looks
 * up the ids in a fixed order, stopping at the first absent one and throwing with its resource
 * name. Only when all twelve are found does bind call the constructor, whose parameter order
 * matches the lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

import java.util.Objects;

public final class ItemAppDownloadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as JBUIAlphaImageView, so the layout's view with this id must be that type or bind
   * throws ClassCastException.
   */
  @NonNull
  public final JBUIAlphaImageView viewAppDownloadItemDeleteView;

  @NonNull
  public final TextView viewAppDownloadItemDescView;

  @NonNull
  public final JBUIRoundTextView viewAppDownloadItemDownloadView;

  @NonNull
  public final ImageView viewAppDownloadItemIconView;

  @NonNull
  public final ConstraintLayout viewAppDownloadItemIsDingContainer;

  @NonNull
  public final LinearLayout viewAppDownloadItemNotDingContainer;

  @NonNull
  public final TextView viewAppDownloadItemPercentDescView;

  @NonNull
  public final ProgressBar viewAppDownloadItemProgressView;

  @NonNull
  public final TextView viewAppDownloadItemSizeDescView;

  @NonNull
  public final FrameLayout viewAppDownloadItemStatesView;

  @NonNull
  public final TextView viewAppDownloadItemTitleView;

  @NonNull
  public final TextView viewAppDownloadItemVersionView;

  /**
   * Every field keeps the name of its parameter, so each field maps directly to the id it was
   * found by.
   */
  public ItemAppDownloadBinding(@NonNull View rootView,
      @NonNull JBUIAlphaImageView viewAppDownloadItemDeleteView,
      @NonNull TextView viewAppDownloadItemDescView,
      @NonNull JBUIRoundTextView viewAppDownloadItemDownloadView,
      @NonNull ImageView viewAppDownloadItemIconView,
      @NonNull ConstraintLayout viewAppDownloadItemIsDingContainer,
      @NonNull LinearLayout viewAppDownloadItemNotDingContainer,
      @NonNull TextView viewAppDownloadItemPercentDescView,
      @NonNull ProgressBar viewAppDownloadItemProgressView,
      @NonNull TextView viewAppDownloadItemSizeDescView,
      @NonNull FrameLayout viewAppDownloadItemStatesView,
      @NonNull TextView viewAppDownloadItemTitleView, @NonNull TextView viewAppDownloadItemVersionView) {
    this.rootView = rootView;
    this.viewAppDownloadItemDeleteView = viewAppDownloadItemDeleteView;
    this.viewAppDownloadItemDescView = viewAppDownloadItemDescView;
    this.viewAppDownloadItemDownloadView = viewAppDownloadItemDownloadView;
    this.viewAppDownloadItemIconView = viewAppDownloadItemIconView;
    this.viewAppDownloadItemIsDingContainer = viewAppDownloadItemIsDingContainer;
    this.viewAppDownloadItemNotDingContainer = viewAppDownloadItemNotDingContainer;
    this.viewAppDownloadItemPercentDescView = viewAppDownloadItemPercentDescView;
    this.viewAppDownloadItemProgressView = viewAppDownloadItemProgressView;
    this.viewAppDownloadItemSizeDescView = viewAppDownloadItemSizeDescView;
    this.viewAppDownloadItemStatesView = viewAppDownloadItemStatesView;
    this.viewAppDownloadItemTitleView = viewAppDownloadItemTitleView;
    this.viewAppDownloadItemVersionView = viewAppDownloadItemVersionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because the parent receives the
    // children and is the root bound next.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the new children to parent,
    // which is why bind can search parent directly.
    inflater.inflate(R.layout.view_app_download_item_view, parent);
    // If parent already contains a view with one of these ids, findViewById may return that
    // earlier view instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ItemAppDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it pointing at the view not found. For
      // example, if only the version view is missing, all eleven earlier lookups pass and the
      // message names view_app_download_item_version_view.
      id = R.id.view_app_download_item_delete_view;
      JBUIAlphaImageView viewAppDownloadItemDeleteView = rootView.findViewById(id);
      if (viewAppDownloadItemDeleteView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_desc_view;
      TextView viewAppDownloadItemDescView = rootView.findViewById(id);
      if (viewAppDownloadItemDescView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_download_view;
      JBUIRoundTextView viewAppDownloadItemDownloadView = rootView.findViewById(id);
      if (viewAppDownloadItemDownloadView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_icon_view;
      ImageView viewAppDownloadItemIconView = rootView.findViewById(id);
      if (viewAppDownloadItemIconView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_is_ding_container;
      ConstraintLayout viewAppDownloadItemIsDingContainer = rootView.findViewById(id);
      if (viewAppDownloadItemIsDingContainer == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_not_ding_container;
      LinearLayout viewAppDownloadItemNotDingContainer = rootView.findViewById(id);
      if (viewAppDownloadItemNotDingContainer == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_percent_desc_view;
      TextView viewAppDownloadItemPercentDescView = rootView.findViewById(id);
      if (viewAppDownloadItemPercentDescView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_progress_view;
      // Assigning to ProgressBar casts the result, so a view of another type with this id throws
      // ClassCastException before the null check.
      ProgressBar viewAppDownloadItemProgressView = rootView.findViewById(id);
      if (viewAppDownloadItemProgressView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_size_desc_view;
      TextView viewAppDownloadItemSizeDescView = rootView.findViewById(id);
      if (viewAppDownloadItemSizeDescView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_states_view;
      FrameLayout viewAppDownloadItemStatesView = rootView.findViewById(id);
      if (viewAppDownloadItemStatesView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_title_view;
      TextView viewAppDownloadItemTitleView = rootView.findViewById(id);
      if (viewAppDownloadItemTitleView == null) {
        break missingId;
      }

      id = R.id.view_app_download_item_version_view;
      TextView viewAppDownloadItemVersionView = rootView.findViewById(id);
      if (viewAppDownloadItemVersionView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemAppDownloadBinding(rootView, viewAppDownloadItemDeleteView,
          viewAppDownloadItemDescView, viewAppDownloadItemDownloadView, viewAppDownloadItemIconView,
          viewAppDownloadItemIsDingContainer, viewAppDownloadItemNotDingContainer,
          viewAppDownloadItemPercentDescView, viewAppDownloadItemProgressView,
          viewAppDownloadItemSizeDescView, viewAppDownloadItemStatesView,
          viewAppDownloadItemTitleView, viewAppDownloadItemVersionView);
    }
    // getResourceName converts the id kept from the failed lookup into its package:type/entry
    // name. The exception thrown is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
