/*
 * Wraps the exit-ad dialog layout, whose root is a LinearLayout, with typed references to its ad
 * view and its cancel and confirm text views. inflate inflates the layout without attaching it,
 * adds the root to parent only when attachToParent is true, and hands the root to bind. bind
 * resolves the three ids in order and throws on the first one not found; when all are present it
 * casts the root to LinearLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.advertise.modelrender.AppExitAdView;

public final class ExitAdDialogBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull AppExitAdView advertiseView;

  public final @NonNull TextView cancelView;

  public final @NonNull TextView confirmView;

  public ExitAdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppExitAdView advertiseView, @NonNull TextView cancelView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.advertiseView = advertiseView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ExitAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind and getRoot need. Parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ExitAdDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_exit_dialog_advertise_view;
      AppExitAdView advertiseView = rootView.findViewById(id);
      if (advertiseView == null) {
        break missingId;
      }

      id = R.id.app_exit_dialog_cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.app_exit_dialog_confirm_view;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so bind only fits
      // views whose root matches this layout.
      return new ExitAdDialogBinding((LinearLayout) rootView, advertiseView, cancelView,
          confirmView);
    }
    // id still holds the lookup that failed, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
