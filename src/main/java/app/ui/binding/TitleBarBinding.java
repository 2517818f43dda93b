/*
 * Binds a title bar whose RelativeLayout root holds back and search image views and a title
 * TextView. It offers only bind, so the view must come from elsewhere, as when OnePageShowBinding
 * hands in its title bar view. bind finds the three children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JBUIAlphaImageView layoutCommonTitleIvBack;

  @NonNull
  public final JBUIAlphaImageView layoutCommonTitleIvSearch;

  /**
   * The same object as rootView: bind assigns the root to both fields instead of looking this one
   * up.
   */
  @NonNull
  public final RelativeLayout layoutCommonTitleRl;

  @NonNull
  public final TextView layoutCommonTitleTvTitle;

  public TitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull JBUIAlphaImageView layoutCommonTitleIvBack,
      @NonNull JBUIAlphaImageView layoutCommonTitleIvSearch,
      @NonNull RelativeLayout layoutCommonTitleRl, @NonNull TextView layoutCommonTitleTvTitle) {
    this.rootView = rootView;
    this.layoutCommonTitleIvBack = layoutCommonTitleIvBack;
    this.layoutCommonTitleIvSearch = layoutCommonTitleIvSearch;
    this.layoutCommonTitleRl = layoutCommonTitleRl;
    this.layoutCommonTitleTvTitle = layoutCommonTitleTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the absent resource.
    missingId: {
      id = R.id.layout_common_title_iv_back;
      JBUIAlphaImageView layoutCommonTitleIvBack = (JBUIAlphaImageView) rootView.findViewById(id);
      if (layoutCommonTitleIvBack == null) {
        break missingId;
      }

      id = R.id.layout_common_title_iv_search;
      JBUIAlphaImageView layoutCommonTitleIvSearch = (JBUIAlphaImageView) rootView.findViewById(id);
      if (layoutCommonTitleIvSearch == null) {
        break missingId;
      }

      // No lookup here; the root itself is cast. A root of another class throws ClassCastException
      // at this point, after both image views are found but before the title is searched for.
      RelativeLayout layoutCommonTitleRl = (RelativeLayout) rootView;

      id = R.id.layout_common_title_tv_title;
      TextView layoutCommonTitleTvTitle = (TextView) rootView.findViewById(id);
      if (layoutCommonTitleTvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, layoutCommonTitleIvBack,
          layoutCommonTitleIvSearch, layoutCommonTitleRl, layoutCommonTitleTvTitle);
    }
    // Turns the failing ID into its resource name, so a caller such as OnePageShowBinding surfaces
    // the title bar child's name, not the title bar's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
