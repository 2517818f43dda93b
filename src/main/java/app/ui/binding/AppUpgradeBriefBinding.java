/*
 * Holds typed references to the four required child views of the upgrade brief layout. inflate
 * adds these views into a caller's parent and then binds that parent as the root. bind finds each
 * child by id in a fixed order and throws with the first id not found. Two fields carry names that
 * differ from their ids, so the constructor is where ids are paired with fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

import java.util.Objects;

public final class AppUpgradeBriefBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView upgradeBriefArrowView;

  @NonNull
  public final JBUIRoundTextView upgradeCountView;

  @NonNull
  public final RecyclerView upgradeRecyclerView;

  @NonNull
  public final ImageView upgradeBriefRocketView;

  /**
   * Parameter names follow the layout ids, but the fields do not: upgradeBriefNumberView is stored
   * in upgradeCountView, and upgradeBriefRecyclerView is stored in upgradeRecyclerView.
   */
  public AppUpgradeBriefBinding(@NonNull View rootView, @NonNull ImageView upgradeBriefArrowView,
      @NonNull JBUIRoundTextView upgradeBriefNumberView,
      @NonNull RecyclerView upgradeBriefRecyclerView, @NonNull ImageView upgradeBriefRocketView) {
    this.rootView = rootView;
    this.upgradeBriefArrowView = upgradeBriefArrowView;
    this.upgradeCountView = upgradeBriefNumberView;
    this.upgradeRecyclerView = upgradeBriefRecyclerView;
    this.upgradeBriefRocketView = upgradeBriefRocketView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, because inflate has nothing else to attach the children to or to
    // bind as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_app_upgrade_brief_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AppUpgradeBriefBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.upgrade_brief_arrow_view;
      ImageView upgradeBriefArrowView = rootView.findViewById(id);
      if (upgradeBriefArrowView == null) {
        break missingId;
      }

      id = R.id.upgrade_brief_number_view;
      JBUIRoundTextView upgradeBriefNumberView = rootView.findViewById(id);
      if (upgradeBriefNumberView == null) {
        break missingId;
      }

      id = R.id.upgrade_brief_recycler_view;
      // The cast to RecyclerView happens on assignment, so a view with this id but another type
      // throws ClassCastException before the null check.
      RecyclerView upgradeBriefRecyclerView = rootView.findViewById(id);
      if (upgradeBriefRecyclerView == null) {
        break missingId;
      }

      id = R.id.upgrade_brief_rocket_view;
      ImageView upgradeBriefRocketView = rootView.findViewById(id);
      if (upgradeBriefRocketView == null) {
        break missingId;
      }

      return new AppUpgradeBriefBinding(rootView, upgradeBriefArrowView, upgradeBriefNumberView,
          upgradeBriefRecyclerView, upgradeBriefRocketView);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
