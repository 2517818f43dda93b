/*
 * Binds the activity_one_page_show layout: a LinearLayout root holding empty, loading and
 * pull-to-refresh views around a RecyclerView, a status holder, and a title bar that is wrapped in
 * its own TitleBarBinding. Both inflate overloads end in bind, which looks up eight IDs in order,
 * the title bar last. It then delegates the title bar's children to TitleBarBinding.bind before
 * building the object. A missing ID at either level stops binding with a NullPointerException
 * naming that resource.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshFooter;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshHeader;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;

public final class OnePageShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView onePageEmptyView;

  @NonNull
  public final CommonLoadingView onePageLoadingView;

  @NonNull
  public final RecyclerView onePageRecyclerView;

  @NonNull
  public final PullToRefreshFooter onePageRefreshFooter;

  @NonNull
  public final PullToRefreshHeader onePageRefreshHeader;

  @NonNull
  public final SmartRefreshLayout onePageRefreshLayout;

  @NonNull
  public final View onePageStatusHolder;

  /**
   * A nested binding, not a view. Its getRoot() is the title bar's RelativeLayout, and the bar's
   * child views are reached through its fields.
   */
  @NonNull
  public final TitleBarBinding onePageTitleBar;

  public OnePageShowBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView onePageEmptyView,
      @NonNull CommonLoadingView onePageLoadingView,
      @NonNull RecyclerView onePageRecyclerView,
      @NonNull PullToRefreshFooter onePageRefreshFooter,
      @NonNull PullToRefreshHeader onePageRefreshHeader,
      @NonNull SmartRefreshLayout onePageRefreshLayout, @NonNull View onePageStatusHolder,
      @NonNull TitleBarBinding onePageTitleBar) {
    this.rootView = rootView;
    this.onePageEmptyView = onePageEmptyView;
    this.onePageLoadingView = onePageLoadingView;
    this.onePageRecyclerView = onePageRecyclerView;
    this.onePageRefreshFooter = onePageRefreshFooter;
    this.onePageRefreshHeader = onePageRefreshHeader;
    this.onePageRefreshLayout = onePageRefreshLayout;
    this.onePageStatusHolder = onePageStatusHolder;
    this.onePageTitleBar = onePageTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself comes back; the parent, if any, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_one_page_show, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePageShowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the failing resource and breaks to the throw below, so the
    // first absent ID ends the search.
    missingId: {
      id = R.id.one_page_empty_view;
      CommonEmptyView onePageEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (onePageEmptyView == null) {
        break missingId;
      }

      id = R.id.one_page_loading_view;
      CommonLoadingView onePageLoadingView = (CommonLoadingView) rootView.findViewById(id);
      if (onePageLoadingView == null) {
        break missingId;
      }

      id = R.id.one_page_recycler_view;
      RecyclerView onePageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (onePageRecyclerView == null) {
        break missingId;
      }

      id = R.id.one_page_refresh_footer;
      PullToRefreshFooter onePageRefreshFooter = (PullToRefreshFooter) rootView.findViewById(id);
      if (onePageRefreshFooter == null) {
        break missingId;
      }

      id = R.id.one_page_refresh_header;
      PullToRefreshHeader onePageRefreshHeader = (PullToRefreshHeader) rootView.findViewById(id);
      if (onePageRefreshHeader == null) {
        break missingId;
      }

      id = R.id.one_page_refresh_layout;
      SmartRefreshLayout onePageRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (onePageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.one_page_status_holder;
      // Kept as a plain View with no cast, so its class is not checked.
      View onePageStatusHolder = rootView.findViewById(id);
      if (onePageStatusHolder == null) {
        break missingId;
      }

      id = R.id.one_page_title_bar;
      // Found as a plain View because it is passed on rather than stored. Its type is checked
      // later inside TitleBarBinding.bind.
      View onePageTitleBar = rootView.findViewById(id);
      if (onePageTitleBar == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged. A missing child of the title bar is
      // reported under that child's ID, not one_page_title_bar, and a title bar root that is not a
      // RelativeLayout fails there with ClassCastException.
      TitleBarBinding binding_onePageTitleBar = TitleBarBinding.bind(onePageTitleBar);

      // The root is cast to LinearLayout only after all lookups and the nested bind succeed.
      return new OnePageShowBinding((LinearLayout) rootView, onePageEmptyView, onePageLoadingView,
          onePageRecyclerView, onePageRefreshFooter, onePageRefreshHeader, onePageRefreshLayout,
          onePageStatusHolder, binding_onePageTitleBar);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
