/*
 * Holds typed references to the eleven required child views of an app upgrade list item. The
 * binding is built by inflating that layout into a caller's parent and binding the parent as root.
 * bind looks up each child by id in a fixed order and throws with the first id that is absent. The
 * constructor stores several views under field names that differ from their ids, so field names
 * and layout ids do not line up one to one.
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
import com.callerix.phone.jbui.round.JBUIRoundTextView;

import java.util.Objects;

public final class AppUpgradeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView viewAppUpgradeItemDescView;

  /**
   * Holds the view found under view_app_upgrade_item_download_view.
   */
  @NonNull
  public final JBUIRoundTextView actionButton;

  @NonNull
  public final ImageView viewAppUpgradeItemIconView;

  /**
   * Holds the ConstraintLayout found under view_app_upgrade_item_is_ding_container.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Holds the LinearLayout found under view_app_upgrade_item_not_ding_container.
   */
  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView viewAppUpgradeItemPercentDescView;

  /**
   * Holds the ProgressBar found under view_app_upgrade_item_progress_view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView viewAppUpgradeItemSizeDescView;

  @NonNull
  public final FrameLayout viewAppUpgradeItemStatesView;

  @NonNull
  public final TextView viewAppUpgradeItemTitleView;

  @NonNull
  public final TextView viewAppUpgradeItemVersionView;

  /**
   * Parameters are named after the layout ids, and four of them are stored under different field
   * names. When adding a view, keep the argument order in bind in step with this signature.
   */
  public AppUpgradeItemBinding(@NonNull View rootView,
      @NonNull TextView viewAppUpgradeItemDescView,
      @NonNull JBUIRoundTextView viewAppUpgradeItemDownloadView,
      @NonNull ImageView viewAppUpgradeItemIconView,
      @NonNull ConstraintLayout viewAppUpgradeItemIsDingContainer,
      @NonNull LinearLayout viewAppUpgradeItemNotDingContainer,
      @NonNull TextView viewAppUpgradeItemPercentDescView,
      @NonNull ProgressBar viewAppUpgradeItemProgressView,
      @NonNull TextView viewAppUpgradeItemSizeDescView,
      @NonNull FrameLayout viewAppUpgradeItemStatesView,
      @NonNull TextView viewAppUpgradeItemTitleView, @NonNull TextView viewAppUpgradeItemVersionView) {
    this.rootView = rootView;
    this.viewAppUpgradeItemDescView = viewAppUpgradeItemDescView;
    this.actionButton = viewAppUpgradeItemDownloadView;
    this.viewAppUpgradeItemIconView = viewAppUpgradeItemIconView;
    this.progressLayout = viewAppUpgradeItemIsDingContainer;
    this.normalLayout = viewAppUpgradeItemNotDingContainer;
    this.viewAppUpgradeItemPercentDescView = viewAppUpgradeItemPercentDescView;
    this.progressBar = viewAppUpgradeItemProgressView;
    this.viewAppUpgradeItemSizeDescView = viewAppUpgradeItemSizeDescView;
    this.viewAppUpgradeItemStatesView = viewAppUpgradeItemStatesView;
    this.viewAppUpgradeItemTitleView = viewAppUpgradeItemTitleView;
    this.viewAppUpgradeItemVersionView = viewAppUpgradeItemVersionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", because the parent receives the
    // inflated children and is the view that gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_app_upgrade_item_view, parent);
    // getRoot will return parent, so the caller gets its own container back rather than a new item
    // view.
    return bind(parent);
  }

  @NonNull
  public static AppUpgradeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if the progress bar is missing after the six
      // earlier views were found, the break leaves id at view_app_upgrade_item_progress_view and
      // the message names it.
      id = R.id.view_app_upgrade_item_desc_view;
      TextView viewAppUpgradeItemDescView = rootView.findViewById(id);
      if (viewAppUpgradeItemDescView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_download_view;
      JBUIRoundTextView viewAppUpgradeItemDownloadView = rootView.findViewById(id);
      if (viewAppUpgradeItemDownloadView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_icon_view;
      ImageView viewAppUpgradeItemIconView = rootView.findViewById(id);
      if (viewAppUpgradeItemIconView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_is_ding_container;
      // The assignment casts to ConstraintLayout, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout viewAppUpgradeItemIsDingContainer = rootView.findViewById(id);
      if (viewAppUpgradeItemIsDingContainer == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_not_ding_container;
      LinearLayout viewAppUpgradeItemNotDingContainer = rootView.findViewById(id);
      if (viewAppUpgradeItemNotDingContainer == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_percent_desc_view;
      TextView viewAppUpgradeItemPercentDescView = rootView.findViewById(id);
      if (viewAppUpgradeItemPercentDescView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_progress_view;
      ProgressBar viewAppUpgradeItemProgressView = rootView.findViewById(id);
      if (viewAppUpgradeItemProgressView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_size_desc_view;
      TextView viewAppUpgradeItemSizeDescView = rootView.findViewById(id);
      if (viewAppUpgradeItemSizeDescView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_states_view;
      FrameLayout viewAppUpgradeItemStatesView = rootView.findViewById(id);
      if (viewAppUpgradeItemStatesView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_title_view;
      TextView viewAppUpgradeItemTitleView = rootView.findViewById(id);
      if (viewAppUpgradeItemTitleView == null) {
        break missingId;
      }

      id = R.id.view_app_upgrade_item_version_view;
      TextView viewAppUpgradeItemVersionView = rootView.findViewById(id);
      if (viewAppUpgradeItemVersionView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The argument order must match the
      // constructor's parameter order.
      return new AppUpgradeItemBinding(rootView, viewAppUpgradeItemDescView,
          viewAppUpgradeItemDownloadView, viewAppUpgradeItemIconView,
          viewAppUpgradeItemIsDingContainer, viewAppUpgradeItemNotDingContainer,
          viewAppUpgradeItemPercentDescView, viewAppUpgradeItemProgressView,
          viewAppUpgradeItemSizeDescView, viewAppUpgradeItemStatesView, viewAppUpgradeItemTitleView,
          viewAppUpgradeItemVersionView);
    }
    // The numeric id kept from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
