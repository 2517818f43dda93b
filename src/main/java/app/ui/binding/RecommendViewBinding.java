/*
 * Binds the fragment_recommend_view layout: a FrameLayout root with empty, loading and
 * RecyclerView children plus a SmartRefreshLayout with its header and footer. It offers the
 * three-argument inflate and bind, and inflate ends in bind. bind finds the six IDs in order and
 * builds the binding, or throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class RecommendViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from frag_recomd_empty_view. emptyView, loadingView, recyclerView and refreshLayout drop
   * the frag_recomd prefix that the IDs and constructor parameters carry, while the header and
   * footer fields keep it.
   */
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshFooter fragRecomdRefreshFooter;

  @NonNull
  public final PullToRefreshHeader fragRecomdRefreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views are matched to fields by position, so bind's argument order must follow this parameter
   * list.
   */
  public RecommendViewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView fragRecomdEmptyView,
      @NonNull CommonLoadingView fragRecomdLoadingView,
      @NonNull RecyclerView fragRecomdRecyclerView,
      @NonNull PullToRefreshFooter fragRecomdRefreshFooter,
      @NonNull PullToRefreshHeader fragRecomdRefreshHeader,
      @NonNull SmartRefreshLayout fragRecomdRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = fragRecomdEmptyView;
    this.loadingView = fragRecomdLoadingView;
    this.recyclerView = fragRecomdRecyclerView;
    this.fragRecomdRefreshFooter = fragRecomdRefreshFooter;
    this.fragRecomdRefreshHeader = fragRecomdRefreshHeader;
    this.refreshLayout = fragRecomdRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; a given parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recommend_view, parent, false);
    // Attaching is manual, so attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id left on the failing resource, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.frag_recomd_empty_view;
      CommonEmptyView fragRecomdEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (fragRecomdEmptyView == null) {
        break missingId;
      }

      id = R.id.frag_recomd_loading_view;
      CommonLoadingView fragRecomdLoadingView = (CommonLoadingView) rootView.findViewById(id);
      if (fragRecomdLoadingView == null) {
        break missingId;
      }

      id = R.id.frag_recomd_recycler_view;
      RecyclerView fragRecomdRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (fragRecomdRecyclerView == null) {
        break missingId;
      }

      id = R.id.frag_recomd_refresh_footer;
      PullToRefreshFooter fragRecomdRefreshFooter = (PullToRefreshFooter) rootView.findViewById(id);
      if (fragRecomdRefreshFooter == null) {
        break missingId;
      }

      id = R.id.frag_recomd_refresh_header;
      PullToRefreshHeader fragRecomdRefreshHeader = (PullToRefreshHeader) rootView.findViewById(id);
      if (fragRecomdRefreshHeader == null) {
        break missingId;
      }

      id = R.id.frag_recomd_refresh_layout;
      SmartRefreshLayout fragRecomdRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (fragRecomdRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once every child has been found.
      return new RecommendViewBinding((FrameLayout) rootView, fragRecomdEmptyView,
          fragRecomdLoadingView, fragRecomdRecyclerView, fragRecomdRefreshFooter,
          fragRecomdRefreshHeader, fragRecomdRefreshLayout);
    }
    // Names the missing resource in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
