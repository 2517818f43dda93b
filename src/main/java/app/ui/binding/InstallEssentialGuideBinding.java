/*
 * Gives typed, non-null access to the thirteen child views of the activity_install_essential_guide
 * layout and to its RelativeLayout root. Both inflate overloads end in bind, and a view inflated
 * elsewhere can be passed to bind directly. bind looks up each child by ID in a fixed order and
 * hands them all to the constructor. All fields are final, so a binding is filled once and never
 * changes. If any listed ID is absent, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshFooter;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshHeader;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;

public final class InstallEssentialGuideBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to RelativeLayout only after
   * every child lookup succeeds, so a missing child is reported before a root of the wrong class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonEmptyView actInstallEssentialEmptyView;

  @NonNull
  public final LinearLayout actInstallEssentialLlDesc;

  @NonNull
  public final CommonLoadingView actInstallEssentialLoadingView;

  @NonNull
  public final PullToRefreshFooter actInstallEssentialRefreshFooter;

  @NonNull
  public final PullToRefreshHeader actInstallEssentialRefreshHeader;

  @NonNull
  public final SmartRefreshLayout actInstallEssentialRefreshLayout;

  @NonNull
  public final RecyclerView actInstallEssentialRv;

  /**
   * Typed only as View because bind applies no cast to it, so a view of any class carrying this ID
   * is accepted.
   */
  @NonNull
  public final View actInstallEssentialStatusView;

  @NonNull
  public final TextView actInstallEssentialTvOneKey;

  @NonNull
  public final TextView actInstallEssentialTvSelect;

  @NonNull
  public final TextView actInstallEssentialTvSkip;

  @NonNull
  public final TextView actInstallEssentialTvSubTitle;

  @NonNull
  public final TextView actInstallEssentialTvTitle;

  public InstallEssentialGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyView actInstallEssentialEmptyView,
      @NonNull LinearLayout actInstallEssentialLlDesc,
      @NonNull CommonLoadingView actInstallEssentialLoadingView,
      @NonNull PullToRefreshFooter actInstallEssentialRefreshFooter,
      @NonNull PullToRefreshHeader actInstallEssentialRefreshHeader,
      @NonNull SmartRefreshLayout actInstallEssentialRefreshLayout,
      @NonNull RecyclerView actInstallEssentialRv,
      @NonNull View actInstallEssentialStatusView, @NonNull TextView actInstallEssentialTvOneKey,
      @NonNull TextView actInstallEssentialTvSelect, @NonNull TextView actInstallEssentialTvSkip,
      @NonNull TextView actInstallEssentialTvSubTitle, @NonNull TextView actInstallEssentialTvTitle) {
    this.rootView = rootView;
    this.actInstallEssentialEmptyView = actInstallEssentialEmptyView;
    this.actInstallEssentialLlDesc = actInstallEssentialLlDesc;
    this.actInstallEssentialLoadingView = actInstallEssentialLoadingView;
    this.actInstallEssentialRefreshFooter = actInstallEssentialRefreshFooter;
    this.actInstallEssentialRefreshHeader = actInstallEssentialRefreshHeader;
    this.actInstallEssentialRefreshLayout = actInstallEssentialRefreshLayout;
    this.actInstallEssentialRv = actInstallEssentialRv;
    this.actInstallEssentialStatusView = actInstallEssentialStatusView;
    this.actInstallEssentialTvOneKey = actInstallEssentialTvOneKey;
    this.actInstallEssentialTvSelect = actInstallEssentialTvSelect;
    this.actInstallEssentialTvSkip = actInstallEssentialTvSkip;
    this.actInstallEssentialTvSubTitle = actInstallEssentialTvSubTitle;
    this.actInstallEssentialTvTitle = actInstallEssentialTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the public rootView field, typed as RelativeLayout so callers
    // holding this class need no cast.
    return rootView;
  }

  @NonNull
  public static InstallEssentialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes produce no
    // LayoutParams; the caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallEssentialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_install_essential_guide, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallEssentialGuideBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the block is left with id still
    // set to that ID, which is the one the exception reports.
    int id;
    // Labeled block used as a forward jump. Each failed findViewById breaks out to the throw
    // below, and only a full pass reaches the return inside. For example, if
    // act_install_essential_loading_view is absent, the first two lookups succeed, id is set to
    // the loading view's ID, the third check breaks, and the message names that resource. IDs
    // after it are never looked up, so only the first missing one is reported.
    missingId: {
      id = R.id.act_install_essential_empty_view;
      // findViewById checks the root and its descendants. If a view with this ID exists but has
      // another class, the cast throws ClassCastException, which is separate from the missing-ID
      // path.
      CommonEmptyView actInstallEssentialEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (actInstallEssentialEmptyView == null) {
        break missingId;
      }

      id = R.id.act_install_essential_ll_desc;
      LinearLayout actInstallEssentialLlDesc = (LinearLayout) rootView.findViewById(id);
      if (actInstallEssentialLlDesc == null) {
        break missingId;
      }

      id = R.id.act_install_essential_loading_view;
      CommonLoadingView actInstallEssentialLoadingView = (CommonLoadingView) rootView.findViewById(id);
      if (actInstallEssentialLoadingView == null) {
        break missingId;
      }

      id = R.id.act_install_essential_refresh_footer;
      PullToRefreshFooter actInstallEssentialRefreshFooter = (PullToRefreshFooter) rootView.findViewById(id);
      if (actInstallEssentialRefreshFooter == null) {
        break missingId;
      }

      id = R.id.act_install_essential_refresh_header;
      PullToRefreshHeader actInstallEssentialRefreshHeader = (PullToRefreshHeader) rootView.findViewById(id);
      if (actInstallEssentialRefreshHeader == null) {
        break missingId;
      }

      id = R.id.act_install_essential_refresh_layout;
      SmartRefreshLayout actInstallEssentialRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (actInstallEssentialRefreshLayout == null) {
        break missingId;
      }

      id = R.id.act_install_essential_rv;
      RecyclerView actInstallEssentialRv = (RecyclerView) rootView.findViewById(id);
      if (actInstallEssentialRv == null) {
        break missingId;
      }

      id = R.id.act_install_essential_status_view;
      View actInstallEssentialStatusView = rootView.findViewById(id);
      if (actInstallEssentialStatusView == null) {
        break missingId;
      }

      id = R.id.act_install_essential_tv_one_key;
      TextView actInstallEssentialTvOneKey = (TextView) rootView.findViewById(id);
      if (actInstallEssentialTvOneKey == null) {
        break missingId;
      }

      id = R.id.act_install_essential_tv_select;
      TextView actInstallEssentialTvSelect = (TextView) rootView.findViewById(id);
      if (actInstallEssentialTvSelect == null) {
        break missingId;
      }

      id = R.id.act_install_essential_tv_skip;
      TextView actInstallEssentialTvSkip = (TextView) rootView.findViewById(id);
      if (actInstallEssentialTvSkip == null) {
        break missingId;
      }

      id = R.id.act_install_essential_tv_sub_title;
      TextView actInstallEssentialTvSubTitle = (TextView) rootView.findViewById(id);
      if (actInstallEssentialTvSubTitle == null) {
        break missingId;
      }

      id = R.id.act_install_essential_tv_title;
      TextView actInstallEssentialTvTitle = (TextView) rootView.findViewById(id);
      if (actInstallEssentialTvTitle == null) {
        break missingId;
      }

      return new InstallEssentialGuideBinding((RelativeLayout) rootView,
          actInstallEssentialEmptyView, actInstallEssentialLlDesc, actInstallEssentialLoadingView,
          actInstallEssentialRefreshFooter, actInstallEssentialRefreshHeader,
          actInstallEssentialRefreshLayout, actInstallEssentialRv, actInstallEssentialStatusView,
          actInstallEssentialTvOneKey, actInstallEssentialTvSelect, actInstallEssentialTvSkip,
          actInstallEssentialTvSubTitle, actInstallEssentialTvTitle);
    }
    // Turns the numeric ID into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
