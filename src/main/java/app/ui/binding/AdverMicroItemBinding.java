/*
 * Holds typed references to the four required child views of the micro-app ad item layout. inflate
 * adds that layout's children directly into a caller-supplied parent, then passes the parent to
 * bind, so the parent becomes the binding's root. bind looks up the children by id in a fixed
 * order. It either builds the binding or throws with the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

import java.util.Objects;

public final class AdverMicroItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView viewMicroAppAdLogo;

  @NonNull
  public final JBUIRoundTextView viewMicroAppDownloadView;

  @NonNull
  public final ImageView viewMicroAppIconView;

  @NonNull
  public final TextView viewMicroAppTitleView;

  public AdverMicroItemBinding(@NonNull View rootView, @NonNull ImageView viewMicroAppAdLogo,
      @NonNull JBUIRoundTextView viewMicroAppDownloadView, @NonNull ImageView viewMicroAppIconView,
      @NonNull TextView viewMicroAppTitleView) {
    this.rootView = rootView;
    this.viewMicroAppAdLogo = viewMicroAppAdLogo;
    this.viewMicroAppDownloadView = viewMicroAppDownloadView;
    this.viewMicroAppIconView = viewMicroAppIconView;
    this.viewMicroAppTitleView = viewMicroAppTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdverMicroItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". The parent is where the layout's
    // children are added, and it is also the view that gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.adview_micro_app_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AdverMicroItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. For example, if the logo exists but the download view does not, the exception names
      // the download view's id.
      id = R.id.view_micro_app_ad_logo;
      // The assignment casts to ImageView, so a view with this id but another type throws
      // ClassCastException instead of reaching the null check.
      ImageView viewMicroAppAdLogo = rootView.findViewById(id);
      if (viewMicroAppAdLogo == null) {
        break missingId;
      }

      id = R.id.view_micro_app_download_view;
      JBUIRoundTextView viewMicroAppDownloadView = rootView.findViewById(id);
      if (viewMicroAppDownloadView == null) {
        break missingId;
      }

      id = R.id.view_micro_app_icon_view;
      ImageView viewMicroAppIconView = rootView.findViewById(id);
      if (viewMicroAppIconView == null) {
        break missingId;
      }

      id = R.id.view_micro_app_title_view;
      TextView viewMicroAppTitleView = rootView.findViewById(id);
      if (viewMicroAppTitleView == null) {
        break missingId;
      }

      return new AdverMicroItemBinding(rootView, viewMicroAppAdLogo, viewMicroAppDownloadView,
          viewMicroAppIconView, viewMicroAppTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
