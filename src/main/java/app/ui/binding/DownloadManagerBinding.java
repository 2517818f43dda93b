/*
 * Binds the views of the download manager layout to typed final fields, so callers reach each one
 * without their own lookups. Either inflate overload inflates the layout and hands the tree to
 * bind. bind looks up seventeen child views by id, stops at the first one that is absent with the
 * exception built by missing, and passes the views, with the root cast to LinearLayout, to the
 * constructor. The fields are set once and never reassigned, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.advertise.modelrender.CommonInfoFlowAdView;
import com.callerix.phone.assistant.advertise.modelrender.video.SmallVideoContainer;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;

/** ViewBinding for activity_download_manager.xml */
public final class DownloadManagerBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the object getRoot returns, so this is the view an activity
     * shows or a parent adds.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final NestedScrollView downloadMgrContentContainer;
    @NonNull public final TextView contentTvAll;
    @NonNull public final TextView contentTvDw;
    @NonNull public final RelativeLayout contentTvDwContainer;
    @NonNull public final TextView contentTvDwCount;
    @NonNull public final TextView contentTvWaitInstall;
    @NonNull public final RelativeLayout contentTvWaitInstallContainer;
    @NonNull public final TextView contentTvWaitInstallCount;
    @NonNull public final CommonEmptyView emptyContainer;
    @NonNull public final CommonLoadingView loadingView;
    @NonNull public final RecyclerView rvDownloading;
    @NonNull public final RecyclerView rvRecommend;
    @NonNull public final RecyclerView rvWaitInstall;
    @NonNull public final View statusHolder;
    @NonNull public final JBUIAlphaImageView titleBackView;
    @NonNull public final CommonInfoFlowAdView topInfoFlowAd;
    @NonNull public final SmallVideoContainer topSmallVideo;

    public DownloadManagerBinding(
            @NonNull LinearLayout root,
            @NonNull NestedScrollView downloadMgrContentContainer,
            @NonNull TextView contentTvAll,
            @NonNull TextView contentTvDw,
            @NonNull RelativeLayout contentTvDwContainer,
            @NonNull TextView contentTvDwCount,
            @NonNull TextView contentTvWaitInstall,
            @NonNull RelativeLayout contentTvWaitInstallContainer,
            @NonNull TextView contentTvWaitInstallCount,
            @NonNull CommonEmptyView emptyContainer,
            @NonNull CommonLoadingView loadingView,
            @NonNull RecyclerView rvDownloading,
            @NonNull RecyclerView rvRecommend,
            @NonNull RecyclerView rvWaitInstall,
            @NonNull View statusHolder,
            @NonNull JBUIAlphaImageView titleBackView,
            @NonNull CommonInfoFlowAdView topInfoFlowAd,
            @NonNull SmallVideoContainer topSmallVideo) {
        this.root = root;
        this.downloadMgrContentContainer = downloadMgrContentContainer;
        this.contentTvAll = contentTvAll;
        this.contentTvDw = contentTvDw;
        this.contentTvDwContainer = contentTvDwContainer;
        this.contentTvDwCount = contentTvDwCount;
        this.contentTvWaitInstall = contentTvWaitInstall;
        this.contentTvWaitInstallContainer = contentTvWaitInstallContainer;
        this.contentTvWaitInstallCount = contentTvWaitInstallCount;
        this.emptyContainer = emptyContainer;
        this.loadingView = loadingView;
        this.rvDownloading = rvDownloading;
        this.rvRecommend = rvRecommend;
        this.rvWaitInstall = rvWaitInstall;
        this.statusHolder = statusHolder;
        this.titleBackView = titleBackView;
        this.topInfoFlowAd = topInfoFlowAd;
        this.topSmallVideo = topSmallVideo;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the layout type without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }

    /**
     * Passes a null parent, so the inflater has no parent to turn the layout root's layout_
     * attributes into layout params; whoever attaches the root later supplies them.
     */
    @NonNull
    public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
        // Attaching is done here instead, so the binding's root is the inflated view either way.
        // When attachToParent is true, parent must be non-null or this line throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DownloadManagerBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when a check fails, missing reports exactly the
        // id that was not found.
        int id;
        id = R.id.app_download_mgr_content_container;
        // findViewById searches root and all its descendants, returning null when no view in this
        // tree has the id. The cast throws ClassCastException if the layout gives this id to a
        // view of another type.
        NestedScrollView downloadMgrContentContainer = (NestedScrollView) root.findViewById(id);
        // The checks stop at the first absent view, so only one missing id is reported even when
        // several are absent.
        if (downloadMgrContentContainer == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_all;
        TextView contentTvAll = (TextView) root.findViewById(id);
        if (contentTvAll == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_dw;
        TextView contentTvDw = (TextView) root.findViewById(id);
        if (contentTvDw == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_dw_container;
        RelativeLayout contentTvDwContainer = (RelativeLayout) root.findViewById(id);
        if (contentTvDwContainer == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_dw_count;
        TextView contentTvDwCount = (TextView) root.findViewById(id);
        if (contentTvDwCount == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_wait_install;
        TextView contentTvWaitInstall = (TextView) root.findViewById(id);
        if (contentTvWaitInstall == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_wait_install_container;
        RelativeLayout contentTvWaitInstallContainer = (RelativeLayout) root.findViewById(id);
        if (contentTvWaitInstallContainer == null) throw missing(root, id);
        id = R.id.app_download_mgr_content_tv_wait_install_count;
        TextView contentTvWaitInstallCount = (TextView) root.findViewById(id);
        if (contentTvWaitInstallCount == null) throw missing(root, id);
        id = R.id.app_download_mgr_empty_container;
        CommonEmptyView emptyContainer = (CommonEmptyView) root.findViewById(id);
        if (emptyContainer == null) throw missing(root, id);
        id = R.id.app_download_mgr_loading_view;
        CommonLoadingView loadingView = (CommonLoadingView) root.findViewById(id);
        if (loadingView == null) throw missing(root, id);
        id = R.id.app_download_mgr_rv_downloading;
        RecyclerView rvDownloading = (RecyclerView) root.findViewById(id);
        if (rvDownloading == null) throw missing(root, id);
        id = R.id.app_download_mgr_rv_recommend;
        RecyclerView rvRecommend = (RecyclerView) root.findViewById(id);
        if (rvRecommend == null) throw missing(root, id);
        id = R.id.app_download_mgr_rv_wait_install;
        RecyclerView rvWaitInstall = (RecyclerView) root.findViewById(id);
        if (rvWaitInstall == null) throw missing(root, id);
        id = R.id.app_download_mgr_status_holder;
        View statusHolder = (View) root.findViewById(id);
        if (statusHolder == null) throw missing(root, id);
        id = R.id.app_download_mgr_title_back_view;
        JBUIAlphaImageView titleBackView = (JBUIAlphaImageView) root.findViewById(id);
        if (titleBackView == null) throw missing(root, id);
        id = R.id.app_download_mgr_top_info_flow_ad;
        CommonInfoFlowAdView topInfoFlowAd = (CommonInfoFlowAdView) root.findViewById(id);
        if (topInfoFlowAd == null) throw missing(root, id);
        id = R.id.app_download_mgr_top_small_video;
        SmallVideoContainer topSmallVideo = (SmallVideoContainer) root.findViewById(id);
        if (topSmallVideo == null) throw missing(root, id);
        // The root is cast only after every child has been found. A root that is not a
        // LinearLayout therefore fails here with ClassCastException, after all missing-view checks
        // have passed.
        return new DownloadManagerBinding((LinearLayout) root, downloadMgrContentContainer, contentTvAll, contentTvDw, contentTvDwContainer, contentTvDwCount, contentTvWaitInstall, contentTvWaitInstallContainer, contentTvWaitInstallCount, emptyContainer, loadingView, rvDownloading, rvRecommend, rvWaitInstall, statusHolder, titleBackView, topInfoFlowAd, topSmallVideo);
    }

    /**
     * Builds the exception but does not throw it, so each call site can write throw, which ends
     * that branch for the compiler's flow checks. getResourceName turns the int id into its
     * package:type/entry name for the message, and throws Resources.NotFoundException if the id
     * does not resolve.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
