/*
 * Binds the common dialog layout, whose root is a LinearLayout, to typed references for its
 * cancel, confirm and content views. inflate creates its own root view and adds it to the parent
 * only when asked. bind then finds the three children by id and casts the root to LinearLayout.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBUIRoundTextView dialogCommonCancelView;

  @NonNull
  public final JBUIRoundTextView dialogCommonConfirmView;

  @NonNull
  public final TextView dialogCommonContentView;

  public DialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull JBUIRoundTextView dialogCommonCancelView,
      @NonNull JBUIRoundTextView dialogCommonConfirmView,
      @NonNull TextView dialogCommonContentView) {
    this.rootView = rootView;
    this.dialogCommonCancelView = dialogCommonCancelView;
    this.dialogCommonConfirmView = dialogCommonConfirmView;
    this.dialogCommonContentView = dialogCommonContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_common_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dialog_common_cancel_view;
      JBUIRoundTextView dialogCommonCancelView = rootView.findViewById(id);
      if (dialogCommonCancelView == null) {
        break missingId;
      }

      id = R.id.dialog_common_confirm_view;
      JBUIRoundTextView dialogCommonConfirmView = rootView.findViewById(id);
      if (dialogCommonConfirmView == null) {
        break missingId;
      }

      id = R.id.dialog_common_content_view;
      TextView dialogCommonContentView = rootView.findViewById(id);
      if (dialogCommonContentView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new DialogCommonBinding((LinearLayout) rootView, dialogCommonCancelView,
          dialogCommonConfirmView, dialogCommonContentView);
    }
    // Reached only through a break. id names the first of cancel, confirm and content that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
