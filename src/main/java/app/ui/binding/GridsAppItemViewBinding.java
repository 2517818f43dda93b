/*
 * Binds the grid app item layout: a title, a "more" text view and a RecyclerView, all found under
 * the parent that inflate fills. inflate attaches the layout's views directly into the non-null
 * parent and binds against that parent, so getRoot returns the parent rather than a separate root.
 * bind checks the three ids in a fixed order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

import java.util.Objects;

public final class GridsAppItemViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TextView moreView;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull TextView titleView;

  public GridsAppItemViewBinding(@NonNull View rootView, @NonNull TextView moreView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull GridsAppItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, because a null parent would leave nothing to attach
    // to or bind against.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_grids_app_item_view, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that contains the three ids, since the root is kept as a plain View with no
   * cast.
   */
  public static @NonNull GridsAppItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_grids_app_more_view;
      TextView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.view_grids_app_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_grids_app_title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new GridsAppItemViewBinding(rootView, moreView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
