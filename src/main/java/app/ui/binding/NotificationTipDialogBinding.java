/*
 * Holds the notification tip dialog's cancel and confirm round buttons and its description text,
 * under a RelativeLayout root. inflate inflates the layout unattached, adds the root to parent
 * when attachToParent is true, and then runs bind. bind checks cancel, confirm and description in
 * that order and throws, naming the first missing id. When all three are found, it casts the root
 * and wraps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

public final class NotificationTipDialogBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull JBUIRoundTextView cancelButton;

  public final @NonNull JBUIRoundTextView confirmButton;

  public final @NonNull TextView descText;

  public NotificationTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull JBUIRoundTextView cancelButton, @NonNull JBUIRoundTextView confirmButton,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descText = descText;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull NotificationTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the dialog's own root, which is what bind and
    // getRoot need; with true it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull NotificationTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_notification_tv_cancel_view;
      JBUIRoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_notification_tv_confirm_view;
      JBUIRoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_notification_tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new NotificationTipDialogBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, descText);
    }
    // If cancel is found but confirm is not, for example, id holds the confirm id and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
