/*
 * Holds typed references to the image, retry button and text of the empty-data layout. inflate
 * adds the layout's children into the given parent and binds that parent as root. bind throws with
 * the first of the three ids it cannot find.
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

public final class EmptyDataBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView emptyDataImageView;

  @NonNull
  public final JBUIRoundTextView emptyDataRetryButton;

  @NonNull
  public final TextView emptyDataTextView;

  public EmptyDataBinding(@NonNull View rootView, @NonNull ImageView emptyDataImageView,
      @NonNull JBUIRoundTextView emptyDataRetryButton, @NonNull TextView emptyDataTextView) {
    this.rootView = rootView;
    this.emptyDataImageView = emptyDataImageView;
    this.emptyDataRetryButton = emptyDataRetryButton;
    this.emptyDataTextView = emptyDataTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since the parent is both the target of
    // inflation and the root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_data_empty_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the missing view. For
      // example, with the image present and the retry button absent, the message names
      // empty_data_retry_button.
      id = R.id.empty_data_image_view;
      ImageView emptyDataImageView = rootView.findViewById(id);
      if (emptyDataImageView == null) {
        break missingId;
      }

      id = R.id.empty_data_retry_button;
      // The assignment casts to JBUIRoundTextView, so a view with this id but another type throws
      // ClassCastException here.
      JBUIRoundTextView emptyDataRetryButton = rootView.findViewById(id);
      if (emptyDataRetryButton == null) {
        break missingId;
      }

      id = R.id.empty_data_text_view;
      TextView emptyDataTextView = rootView.findViewById(id);
      if (emptyDataTextView == null) {
        break missingId;
      }

      return new EmptyDataBinding(rootView, emptyDataImageView, emptyDataRetryButton,
          emptyDataTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
