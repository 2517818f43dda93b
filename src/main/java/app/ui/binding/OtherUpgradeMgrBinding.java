/*
 * Binds the activity_other_upgrade_mgr layout. Its LinearLayout root holds a content container, an
 * empty-state view, an all-update button, a divider, a RecyclerView, a status holder and a back
 * image view. Both inflate overloads go through bind, which resolves the seven IDs in a fixed
 * order and passes them to the constructor. A missing ID ends with a NullPointerException naming
 * that resource. Two stored fields are named differently from the IDs and parameters they come
 * from, and that mapping lives only in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

public final class OtherUpgradeMgrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appUpgradeMgrContentContainer;

  /**
   * Filled from the app_upgrade_mgr_empty_container view, passed in as the parameter
   * appUpgradeMgrEmptyContainer.
   */
  @NonNull
  public final CommonEmptyView emptyContainer;

  /**
   * Filled from the other_upgrade_mgr_all_update_view view, passed in as
   * otherUpgradeMgrAllUpdateView.
   */
  @NonNull
  public final JBUIRoundTextView allUpdateView;

  /**
   * Typed as plain View; bind applies no cast, so any view class with this ID passes.
   */
  @NonNull
  public final View otherUpgradeMgrDividerView;

  @NonNull
  public final RecyclerView otherUpgradeMgrRecyclerView;

  @NonNull
  public final View otherUpgradeMgrStatusHolder;

  @NonNull
  public final JBUIAlphaImageView otherUpgradeMgrTitleBackView;

  /**
   * Arguments map to fields by position, not by name. The argument order in bind must match this
   * parameter list, or views land in the wrong fields; a swap between same-typed parameters would
   * not even fail to compile.
   */
  public OtherUpgradeMgrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appUpgradeMgrContentContainer,
      @NonNull CommonEmptyView appUpgradeMgrEmptyContainer,
      @NonNull JBUIRoundTextView otherUpgradeMgrAllUpdateView,
      @NonNull View otherUpgradeMgrDividerView,
      @NonNull RecyclerView otherUpgradeMgrRecyclerView,
      @NonNull View otherUpgradeMgrStatusHolder,
      @NonNull JBUIAlphaImageView otherUpgradeMgrTitleBackView) {
    this.rootView = rootView;
    this.appUpgradeMgrContentContainer = appUpgradeMgrContentContainer;
    this.emptyContainer = appUpgradeMgrEmptyContainer;
    this.allUpdateView = otherUpgradeMgrAllUpdateView;
    this.otherUpgradeMgrDividerView = otherUpgradeMgrDividerView;
    this.otherUpgradeMgrRecyclerView = otherUpgradeMgrRecyclerView;
    this.otherUpgradeMgrStatusHolder = otherUpgradeMgrStatusHolder;
    this.otherUpgradeMgrTitleBackView = otherUpgradeMgrTitleBackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUpgradeMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and its layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUpgradeMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; attaching happens below.
    View root = inflater.inflate(R.layout.activity_other_upgrade_mgr, parent, false);
    // True here with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUpgradeMgrBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the failing resource; later IDs are not
    // checked.
    missingId: {
      id = R.id.app_upgrade_mgr_content_container;
      LinearLayout appUpgradeMgrContentContainer = (LinearLayout) rootView.findViewById(id);
      if (appUpgradeMgrContentContainer == null) {
        break missingId;
      }

      id = R.id.app_upgrade_mgr_empty_container;
      CommonEmptyView appUpgradeMgrEmptyContainer = (CommonEmptyView) rootView.findViewById(id);
      if (appUpgradeMgrEmptyContainer == null) {
        break missingId;
      }

      id = R.id.other_upgrade_mgr_all_update_view;
      JBUIRoundTextView otherUpgradeMgrAllUpdateView = (JBUIRoundTextView) rootView.findViewById(id);
      if (otherUpgradeMgrAllUpdateView == null) {
        break missingId;
      }

      id = R.id.other_upgrade_mgr_divider_view;
      View otherUpgradeMgrDividerView = rootView.findViewById(id);
      if (otherUpgradeMgrDividerView == null) {
        break missingId;
      }

      id = R.id.other_upgrade_mgr_recycler_view;
      RecyclerView otherUpgradeMgrRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (otherUpgradeMgrRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_upgrade_mgr_status_holder;
      View otherUpgradeMgrStatusHolder = rootView.findViewById(id);
      if (otherUpgradeMgrStatusHolder == null) {
        break missingId;
      }

      id = R.id.other_upgrade_mgr_title_back_view;
      JBUIAlphaImageView otherUpgradeMgrTitleBackView = (JBUIAlphaImageView) rootView.findViewById(id);
      if (otherUpgradeMgrTitleBackView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven lookups succeed.
      return new OtherUpgradeMgrBinding((LinearLayout) rootView, appUpgradeMgrContentContainer,
          appUpgradeMgrEmptyContainer, otherUpgradeMgrAllUpdateView, otherUpgradeMgrDividerView,
          otherUpgradeMgrRecyclerView, otherUpgradeMgrStatusHolder, otherUpgradeMgrTitleBackView);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
