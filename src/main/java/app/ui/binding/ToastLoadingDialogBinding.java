/*
 * Binds the toast loading dialog layout, a LinearLayout root around one content text view. inflate
 * inflates the layout unattached, adds the root to parent only when attachToParent is true, and
 * passes it to bind. bind finds the text view or throws, naming its id.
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

public final class ToastLoadingDialogBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull TextView contentText;

  public ToastLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ToastLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs. Parent is still used for
    // layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_toast_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ToastLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_loading_center_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ToastLoadingDialogBinding((LinearLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
