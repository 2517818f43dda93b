/*
 * Binds the stay protocol dialog layout, a LinearLayout root with cancel and confirm round buttons
 * and title and content text. inflate inflates it unattached, optionally adds it to parent, and
 * hands the root to bind. bind finds the four ids in order and throws, naming the first that is
 * missing.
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
import com.callerix.phone.jbui.round.JBUIRoundTextView;

public final class ProtocolStayDialogBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull JBUIRoundTextView cancelButton;

  public final @NonNull JBUIRoundTextView confirmButton;

  public final @NonNull TextView contentText;

  public final @NonNull TextView titleText;

  public ProtocolStayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull JBUIRoundTextView cancelButton, @NonNull JBUIRoundTextView confirmButton,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ProtocolStayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ProtocolKindlyDialogBinding; the bound ids and field
    // types are the same.
    View root = inflater.inflate(R.layout.dialog_protocol_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ProtocolStayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is cancel, confirm, content, title. With both buttons present but no
      // content view, the exception names the content id.
      id = R.id.protocol_dialog_cancel_view;
      JBUIRoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.protocol_dialog_confirm_view;
      JBUIRoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.protocol_dialog_content_view;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.protocol_dialog_title_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // id was found.
      return new ProtocolStayDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
