/*
 * Holds typed references to the views of the unknown-source install dialog: a close area, a round
 * confirm button, and title, content and path text views, all under a RelativeLayout root. inflate
 * creates the layout without attaching it, adds it to parent only on request, and then calls bind.
 * bind resolves five ids in a fixed order and returns a binding only when every one is found.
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

public final class InstallUnknownDialogBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull RelativeLayout closeLayout;

  public final @NonNull JBUIRoundTextView confirmButton;

  public final @NonNull TextView contentText;

  public final @NonNull TextView pathText;

  public final @NonNull TextView titleText;

  public InstallUnknownDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull JBUIRoundTextView confirmButton,
      @NonNull TextView contentText, @NonNull TextView pathText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.pathText = pathText;
    this.titleText = titleText;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull InstallUnknownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, while parent is still used
    // for its layout parameters.
    View root = inflater.inflate(R.layout.dialog_install_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run close, confirm, content, path, title. If path is absent, for example, the first
   * three succeed and the exception names the path id.
   */
  public static @NonNull InstallUnknownDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_install_unknow_rl_close;
      RelativeLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_install_unknow_tv_confirm;
      JBUIRoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_install_unknow_tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_install_unknow_tv_path;
      TextView pathText = rootView.findViewById(id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.dialog_install_unknow_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InstallUnknownDialogBinding((RelativeLayout) rootView, closeLayout, confirmButton,
          contentText, pathText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
