/*
 * View binding for the activity_app_detail layout, giving typed, non-null references to the 24
 * child views the screen needs plus its RelativeLayout root. inflate builds the view tree without
 * letting the inflater attach it, adds it to the parent if asked, and hands it to bind. bind looks
 * up each required ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID's resource. The title is not kept as a view but wrapped
 * in its own TitleBarBinding, so its inner views come from that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.advertise.modelrender.AppDetailAdverView;
import com.callerix.phone.assistant.advertise.modelrender.video.SmallVideoContainer;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;
import com.callerix.phone.assistant.common.widget.ExpandTextView;
import com.callerix.phone.assistant.common.widget.FlatProgressView;
import com.callerix.phone.assistant.module.detail.widget.LabelTagView;

/**
 * Instances made through bind have every field filled, because bind returns only after all lookups
 * succeed.
 */
public final class AppDetailBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actAppDetailAboutAppInfoTv;

  @NonNull
  public final TextView actAppDetailAboutAppVersion;

  @NonNull
  public final LabelTagView actAppDetailAppSecLabelView;

  @NonNull
  public final AppDetailAdverView actAppDetailBottomAd;

  @NonNull
  public final FlatProgressView actAppDetailBottomDownloadProgress;

  @NonNull
  public final LabelTagView actAppDetailCategoryTagView;

  @NonNull
  public final LinearLayout actAppDetailDownloadContainer;

  @NonNull
  public final CommonEmptyView actAppDetailEmptyView;

  @NonNull
  public final ExpandTextView actAppDetailExpandLayout;

  @NonNull
  public final ImageView actAppDetailIvAppIcon;

  @NonNull
  public final LinearLayout actAppDetailLlAppDownloadDesc;

  @NonNull
  public final CommonLoadingView actAppDetailLoadingView;

  @NonNull
  public final RecyclerView actAppDetailRecyclerView;

  @NonNull
  public final RelativeLayout actAppDetailRlApkDesc;

  @NonNull
  public final RelativeLayout actAppDetailRlAppInfo;

  @NonNull
  public final RecyclerView actAppDetailRvImage;

  @NonNull
  public final NestedScrollView actAppDetailScrollView;

  @NonNull
  public final SmallVideoContainer actAppDetailSmallVideo;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View actAppDetailStatusView;

  /**
   * A nested binding built from the view with the title ID, so callers reach the title bar's
   * children through it rather than through this class.
   */
  @NonNull
  public final TitleBarBinding actAppDetailTitle;

  @NonNull
  public final FlatProgressView actAppDetailTopDownloadProgress;

  @NonNull
  public final TextView actAppDetailTvAppDownloadCountDesc;

  @NonNull
  public final TextView actAppDetailTvAppDownloadSizeDesc;

  @NonNull
  public final TextView actAppDetailTvAppName;

  /**
   * Only stores the references and checks neither null nor type; bind is the path that checks
   * them.
   */
  public AppDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actAppDetailAboutAppInfoTv, @NonNull TextView actAppDetailAboutAppVersion,
      @NonNull LabelTagView actAppDetailAppSecLabelView, @NonNull AppDetailAdverView actAppDetailBottomAd,
      @NonNull FlatProgressView actAppDetailBottomDownloadProgress,
      @NonNull LabelTagView actAppDetailCategoryTagView,
      @NonNull LinearLayout actAppDetailDownloadContainer,
      @NonNull CommonEmptyView actAppDetailEmptyView, @NonNull ExpandTextView actAppDetailExpandLayout,
      @NonNull ImageView actAppDetailIvAppIcon, @NonNull LinearLayout actAppDetailLlAppDownloadDesc,
      @NonNull CommonLoadingView actAppDetailLoadingView, @NonNull RecyclerView actAppDetailRecyclerView,
      @NonNull RelativeLayout actAppDetailRlApkDesc, @NonNull RelativeLayout actAppDetailRlAppInfo,
      @NonNull RecyclerView actAppDetailRvImage, @NonNull NestedScrollView actAppDetailScrollView,
      @NonNull SmallVideoContainer actAppDetailSmallVideo, @NonNull View actAppDetailStatusView,
      @NonNull TitleBarBinding actAppDetailTitle, @NonNull FlatProgressView actAppDetailTopDownloadProgress,
      @NonNull TextView actAppDetailTvAppDownloadCountDesc,
      @NonNull TextView actAppDetailTvAppDownloadSizeDesc, @NonNull TextView actAppDetailTvAppName) {
    this.rootView = rootView;
    this.actAppDetailAboutAppInfoTv = actAppDetailAboutAppInfoTv;
    this.actAppDetailAboutAppVersion = actAppDetailAboutAppVersion;
    this.actAppDetailAppSecLabelView = actAppDetailAppSecLabelView;
    this.actAppDetailBottomAd = actAppDetailBottomAd;
    this.actAppDetailBottomDownloadProgress = actAppDetailBottomDownloadProgress;
    this.actAppDetailCategoryTagView = actAppDetailCategoryTagView;
    this.actAppDetailDownloadContainer = actAppDetailDownloadContainer;
    this.actAppDetailEmptyView = actAppDetailEmptyView;
    this.actAppDetailExpandLayout = actAppDetailExpandLayout;
    this.actAppDetailIvAppIcon = actAppDetailIvAppIcon;
    this.actAppDetailLlAppDownloadDesc = actAppDetailLlAppDownloadDesc;
    this.actAppDetailLoadingView = actAppDetailLoadingView;
    this.actAppDetailRecyclerView = actAppDetailRecyclerView;
    this.actAppDetailRlApkDesc = actAppDetailRlApkDesc;
    this.actAppDetailRlAppInfo = actAppDetailRlAppInfo;
    this.actAppDetailRvImage = actAppDetailRvImage;
    this.actAppDetailScrollView = actAppDetailScrollView;
    this.actAppDetailSmallVideo = actAppDetailSmallVideo;
    this.actAppDetailStatusView = actAppDetailStatusView;
    this.actAppDetailTitle = actAppDetailTitle;
    this.actAppDetailTopDownloadProgress = actAppDetailTopDownloadProgress;
    this.actAppDetailTvAppDownloadCountDesc = actAppDetailTvAppDownloadCountDesc;
    this.actAppDetailTvAppDownloadSizeDesc = actAppDetailTvAppDownloadSizeDesc;
    this.actAppDetailTvAppName = actAppDetailTvAppName;
  }

  /**
   * The view a host puts on screen, for example through setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the inflater has no container to
   * build the root's layout params from.
   */
  @NonNull
  public static AppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done by hand below. A
   * true attachToParent therefore needs a non-null parent, or addView throws.
   */
  @NonNull
  public static AppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break the message below names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at its end, and only a run
    // with all 24 views found reaches the return. Checks go in a fixed order, so if both the empty
    // view and the loading view are missing, only act_app_detail_empty_view is reported.
    missingId: {
      id = R.id.act_app_detail_about_app_info_tv;
      // findViewById searches rootView's subtree, and the result is cast to the variable's type,
      // so a view of the wrong class under a valid ID throws ClassCastException rather than the
      // missing-view error.
      TextView actAppDetailAboutAppInfoTv = rootView.findViewById(id);
      if (actAppDetailAboutAppInfoTv == null) {
        break missingId;
      }

      id = R.id.act_app_detail_about_app_version;
      TextView actAppDetailAboutAppVersion = rootView.findViewById(id);
      if (actAppDetailAboutAppVersion == null) {
        break missingId;
      }

      id = R.id.act_app_detail_app_sec_label_view;
      LabelTagView actAppDetailAppSecLabelView = rootView.findViewById(id);
      if (actAppDetailAppSecLabelView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_bottom_ad;
      AppDetailAdverView actAppDetailBottomAd = rootView.findViewById(id);
      if (actAppDetailBottomAd == null) {
        break missingId;
      }

      id = R.id.act_app_detail_bottom_download_progress;
      FlatProgressView actAppDetailBottomDownloadProgress = rootView.findViewById(id);
      if (actAppDetailBottomDownloadProgress == null) {
        break missingId;
      }

      id = R.id.act_app_detail_category_tag_view;
      LabelTagView actAppDetailCategoryTagView = rootView.findViewById(id);
      if (actAppDetailCategoryTagView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_download_container;
      LinearLayout actAppDetailDownloadContainer = rootView.findViewById(id);
      if (actAppDetailDownloadContainer == null) {
        break missingId;
      }

      id = R.id.act_app_detail_empty_view;
      CommonEmptyView actAppDetailEmptyView = rootView.findViewById(id);
      if (actAppDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_expand_layout;
      ExpandTextView actAppDetailExpandLayout = rootView.findViewById(id);
      if (actAppDetailExpandLayout == null) {
        break missingId;
      }

      id = R.id.act_app_detail_iv_app_icon;
      ImageView actAppDetailIvAppIcon = rootView.findViewById(id);
      if (actAppDetailIvAppIcon == null) {
        break missingId;
      }

      id = R.id.act_app_detail_ll_app_download_desc;
      LinearLayout actAppDetailLlAppDownloadDesc = rootView.findViewById(id);
      if (actAppDetailLlAppDownloadDesc == null) {
        break missingId;
      }

      id = R.id.act_app_detail_loading_view;
      CommonLoadingView actAppDetailLoadingView = rootView.findViewById(id);
      if (actAppDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_recycler_view;
      RecyclerView actAppDetailRecyclerView = rootView.findViewById(id);
      if (actAppDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_rl_apk_desc;
      RelativeLayout actAppDetailRlApkDesc = rootView.findViewById(id);
      if (actAppDetailRlApkDesc == null) {
        break missingId;
      }

      id = R.id.act_app_detail_rl_app_info;
      RelativeLayout actAppDetailRlAppInfo = rootView.findViewById(id);
      if (actAppDetailRlAppInfo == null) {
        break missingId;
      }

      id = R.id.act_app_detail_rv_image;
      RecyclerView actAppDetailRvImage = rootView.findViewById(id);
      if (actAppDetailRvImage == null) {
        break missingId;
      }

      id = R.id.act_app_detail_scroll_view;
      NestedScrollView actAppDetailScrollView = rootView.findViewById(id);
      if (actAppDetailScrollView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_small_video;
      SmallVideoContainer actAppDetailSmallVideo = rootView.findViewById(id);
      if (actAppDetailSmallVideo == null) {
        break missingId;
      }

      id = R.id.act_app_detail_status_view;
      View actAppDetailStatusView = rootView.findViewById(id);
      if (actAppDetailStatusView == null) {
        break missingId;
      }

      id = R.id.act_app_detail_title;
      // Looked up as a plain View because only its presence matters here; its own children are
      // checked by TitleBarBinding.bind.
      View actAppDetailTitle = rootView.findViewById(id);
      if (actAppDetailTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. A missing view
      // inside the title bar fails there, not in this method.
      TitleBarBinding binding_actAppDetailTitle = TitleBarBinding.bind(actAppDetailTitle);

      id = R.id.act_app_detail_top_download_progress;
      FlatProgressView actAppDetailTopDownloadProgress = rootView.findViewById(id);
      if (actAppDetailTopDownloadProgress == null) {
        break missingId;
      }

      id = R.id.act_app_detail_tv_app_download_count_desc;
      TextView actAppDetailTvAppDownloadCountDesc = rootView.findViewById(id);
      if (actAppDetailTvAppDownloadCountDesc == null) {
        break missingId;
      }

      id = R.id.act_app_detail_tv_app_download_size_desc;
      TextView actAppDetailTvAppDownloadSizeDesc = rootView.findViewById(id);
      if (actAppDetailTvAppDownloadSizeDesc == null) {
        break missingId;
      }

      id = R.id.act_app_detail_tv_app_name;
      TextView actAppDetailTvAppName = rootView.findViewById(id);
      if (actAppDetailTvAppName == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws after every lookup has
      // passed.
      return new AppDetailBinding((RelativeLayout) rootView, actAppDetailAboutAppInfoTv,
          actAppDetailAboutAppVersion, actAppDetailAppSecLabelView, actAppDetailBottomAd,
          actAppDetailBottomDownloadProgress, actAppDetailCategoryTagView,
          actAppDetailDownloadContainer, actAppDetailEmptyView, actAppDetailExpandLayout,
          actAppDetailIvAppIcon, actAppDetailLlAppDownloadDesc, actAppDetailLoadingView,
          actAppDetailRecyclerView, actAppDetailRlApkDesc, actAppDetailRlAppInfo,
          actAppDetailRvImage, actAppDetailScrollView, actAppDetailSmallVideo,
          actAppDetailStatusView, binding_actAppDetailTitle, actAppDetailTopDownloadProgress,
          actAppDetailTvAppDownloadCountDesc, actAppDetailTvAppDownloadSizeDesc,
          actAppDetailTvAppName);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
