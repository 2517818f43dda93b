/*
 * Holds typed references to the progress bar and message text of the data-loading layout, so
 * callers reach them without repeated lookups. inflate adds the layout's views into the given
 * parent and then binds against that same parent, so the parent becomes the root. bind looks up
 * each required id in turn and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

import java.util.Objects;

public final class DataLoadingViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull TextView messageText;

  public DataLoadingViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull DataLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it, and it is the view
    // that bind receives as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_data_loading_layout, parent);
    return bind(parent);
  }

  public static @NonNull DataLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_data_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_data_text_view;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new DataLoadingViewBinding(rootView, progressBar, messageText);
    }
    // This line is reached only after a lookup returned null, and id still holds that lookup's id,
    // so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
