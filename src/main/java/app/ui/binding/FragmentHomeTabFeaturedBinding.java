/*
 * Holds typed references to the views of the featured home-tab layout. It uses the same view
 * types, field order and lookup order as the apps-tab binding, but reads its own layout resource
 * and IDs. inflate builds the layout and passes it to bind, or a caller binds an existing tree
 * directly. bind succeeds only when all nine IDs resolve, and fails on the first one that does
 * not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.uipages.widget.TopIndexTabWidget;
import com.callerix.phone.jbui.round.JBUIRoundConstraintLayout;
import com.callerix.phone.jbui.round.JBUIRoundView;
import com.youth.banner.Banner;

public final class FragmentHomeTabFeaturedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final Banner banner;

  @NonNull
  public final JBUIRoundConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout tabDownLayout;

  @NonNull
  public final ImageView tabDownLine;

  @NonNull
  public final JBUIRoundView redPoint;

  @NonNull
  public final RelativeLayout tabDownRelativeLayout;

  @NonNull
  public final TopIndexTabWidget tabWidget;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor only assigns fields and does no lookup; the views are expected to come from
   * one inflated tree, as bind supplies them.
   */
  public FragmentHomeTabFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarHolder, @NonNull Banner banner,
      @NonNull JBUIRoundConstraintLayout searchLayout, @NonNull LinearLayout tabDownLayout,
      @NonNull ImageView tabDownLine, @NonNull JBUIRoundView redPoint,
      @NonNull RelativeLayout tabDownRelativeLayout, @NonNull TopIndexTabWidget tabWidget,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBarHolder = statusBarHolder;
    this.banner = banner;
    this.searchLayout = searchLayout;
    this.tabDownLayout = tabDownLayout;
    this.tabDownLine = tabDownLine;
    this.redPoint = redPoint;
    this.tabDownRelativeLayout = tabDownRelativeLayout;
    this.tabWidget = tabWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment still uses parent for layout parameters; attachment happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tab_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabFeaturedBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a break happens it identifies exactly which view
    // was missing.
    int id;
    // Each failed lookup breaks here and reaches the throw. If, say, the tab widget is missing,
    // the status bar holder through the tab RelativeLayout were already found and id now holds the
    // tab widget ID.
    missingId: {
      id = R.id.featured_tab_status_bar_holder;
      View statusBarHolder = rootView.findViewById(id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.frag_featured_content_banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.frag_featured_content_search;
      JBUIRoundConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.frag_featured_tab_dw;
      LinearLayout tabDownLayout = rootView.findViewById(id);
      if (tabDownLayout == null) {
        break missingId;
      }

      id = R.id.frag_featured_tab_dw_line;
      ImageView tabDownLine = rootView.findViewById(id);
      if (tabDownLine == null) {
        break missingId;
      }

      id = R.id.frag_featured_tab_red_point;
      JBUIRoundView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.frag_featured_tab_rl_dw;
      RelativeLayout tabDownRelativeLayout = rootView.findViewById(id);
      if (tabDownRelativeLayout == null) {
        break missingId;
      }

      id = R.id.frag_featured_tab_widget;
      TopIndexTabWidget tabWidget = rootView.findViewById(id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.frag_featured_view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the featured layout's root is a LinearLayout, and it throws
      // ClassCastException otherwise.
      return new FragmentHomeTabFeaturedBinding((LinearLayout) rootView, statusBarHolder, banner,
          searchLayout, tabDownLayout, tabDownLine, redPoint, tabDownRelativeLayout, tabWidget,
          viewPager);
    }
    // The numeric ID is converted to its full resource name so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
