/*
 * View binding for the fragment_home_tab_games layout, exposing its LinearLayout root and nine
 * required child views. inflate builds the tree without letting the inflater attach it, adds it to
 * the parent by hand if asked, and then calls bind. bind looks up the nine IDs in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Three fields carry names
 * that differ from their IDs, so match them by the assignments in the constructor.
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

/**
 * Unlike some bindings there is no one-argument inflate, so callers always pass a parent and the
 * attach flag.
 */
public final class HomeGamesTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final JBUIRoundConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout tabDwLayout;

  /**
   * Holds the view with ID frag_games_tab_dw_line, passed to the constructor as tabDwLine.
   */
  @NonNull
  public final ImageView fragGamesTabDwLine;

  /**
   * Holds the view with ID frag_games_tab_red_point, passed to the constructor as tabDwRedPoint.
   */
  @NonNull
  public final JBUIRoundView tabRedPoint;

  @NonNull
  public final RelativeLayout tabRlDw;

  @NonNull
  public final TopIndexTabWidget tabWidget;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the view with ID games_tab_status_bar_holder as a plain View, so any view class is
   * accepted there.
   */
  @NonNull
  public final View gamesTabStatusBarHolder;

  /**
   * Stores the references unchecked, renaming three of them: tabDwLine, tabDwRedPoint and
   * statusBarHolder go into fields with different names.
   */
  public HomeGamesTabBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull JBUIRoundConstraintLayout searchLayout, @NonNull LinearLayout tabDwLayout,
      @NonNull ImageView tabDwLine, @NonNull JBUIRoundView tabDwRedPoint,
      @NonNull RelativeLayout tabRlDw, @NonNull TopIndexTabWidget tabWidget,
      @NonNull ViewPager2 viewPager, @NonNull View statusBarHolder) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.searchLayout = searchLayout;
    this.tabDwLayout = tabDwLayout;
    this.fragGamesTabDwLine = tabDwLine;
    this.tabRedPoint = tabDwRedPoint;
    this.tabRlDw = tabRlDw;
    this.tabWidget = tabWidget;
    this.viewPager = viewPager;
    this.gamesTabStatusBarHolder = statusBarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGamesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tab_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGamesTabBinding bind(@NonNull View rootView) {
    // Keeps the ID last checked so the throw below can name the view that was missing.
    int id;
    // Each null lookup breaks to the throw; the return is reached only when all nine views exist.
    // With both the banner and the view pager missing, only frag_games_content_banner is reported,
    // since it is checked first.
    missingId: {
      id = R.id.frag_games_content_banner;
      // The result is cast to the variable's type, so a view of a different class under this ID
      // throws ClassCastException instead.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.frag_games_content_search;
      JBUIRoundConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.frag_games_tab_dw;
      LinearLayout tabDwLayout = rootView.findViewById(id);
      if (tabDwLayout == null) {
        break missingId;
      }

      id = R.id.frag_games_tab_dw_line;
      ImageView tabDwLine = rootView.findViewById(id);
      if (tabDwLine == null) {
        break missingId;
      }

      id = R.id.frag_games_tab_red_point;
      JBUIRoundView tabDwRedPoint = rootView.findViewById(id);
      if (tabDwRedPoint == null) {
        break missingId;
      }

      id = R.id.frag_games_tab_rl_dw;
      RelativeLayout tabRlDw = rootView.findViewById(id);
      if (tabRlDw == null) {
        break missingId;
      }

      id = R.id.frag_games_tab_widget;
      TopIndexTabWidget tabWidget = rootView.findViewById(id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.frag_games_view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.games_tab_status_bar_holder;
      View statusBarHolder = rootView.findViewById(id);
      if (statusBarHolder == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws after all lookups succeed.
      return new HomeGamesTabBinding((LinearLayout) rootView, bannerView, searchLayout, tabDwLayout,
          tabDwLine, tabDwRedPoint, tabRlDw, tabWidget, viewPager, statusBarHolder);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
