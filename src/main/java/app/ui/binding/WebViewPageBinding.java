/*
 * Gives typed access to the web page screen's ten views under a LinearLayout root: a WebView, a
 * progress bar, loading and empty views, title text, back, refresh and close buttons, the close
 * button's container and a status bar placeholder. inflate builds activity_webview_page and passes
 * its root to bind. bind looks each id up in alphabetical order and either constructs the binding
 * or throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;
import com.callerix.phone.assistant.module.webview.widget.WebViewProgress;
import com.callerix.phone.jbui.alpha.JBUIAlphaImageView;

/**
 * All fields are final and named after their ids, so each field holds the view whose id matches
 * its name, for example webviewTitleRefresh holds webview_title_refresh.
 */
public final class WebViewPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * 关闭按钮容器
     */
    @NonNull
    public final LinearLayout webviewCloseContainer;
    /**
     * 关闭网页
     */
    @NonNull
    public final JBUIAlphaImageView webviewCloseView;
    /**
     * 空视图
     */
    @NonNull
    public final CommonEmptyView webviewDataEmpty;
    /**
     * 加载展示
     */
    @NonNull
    public final CommonLoadingView webviewDataLoading;
    /**
     * 进度条
     */
    @NonNull
    public final WebViewProgress webviewProgressBar;
    /**
     * 顶部的状态栏占位
     */
    @NonNull
    public final View webviewStatusBar;
    /**
     * webview后退
     */
    @NonNull
    public final JBUIAlphaImageView webviewTitleBack;
    /**
     * 刷新webview
     */
    @NonNull
    public final JBUIAlphaImageView webviewTitleRefresh;
    /**
     * 展示标题
     */
    @NonNull
    public final TextView webviewTitleView;
    /**
     * 加载网页
     */
    @NonNull
    public final WebView webviewWebview;

    /**
     * Three parameters are JBUIAlphaImageView, close, back and refresh in that order; swapping any
     * two still compiles but wires a button to the wrong field.
     */
    public WebViewPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout webviewCloseContainer,
            @NonNull JBUIAlphaImageView webviewCloseView,
            @NonNull CommonEmptyView webviewDataEmpty,
            @NonNull CommonLoadingView webviewDataLoading,
            @NonNull WebViewProgress webviewProgressBar, @NonNull View webviewStatusBar,
            @NonNull JBUIAlphaImageView webviewTitleBack,
            @NonNull JBUIAlphaImageView webviewTitleRefresh, @NonNull TextView webviewTitleView,
            @NonNull WebView webviewWebview) {
        this.rootView = rootView;
        this.webviewCloseContainer = webviewCloseContainer;
        this.webviewCloseView = webviewCloseView;
        this.webviewDataEmpty = webviewDataEmpty;
        this.webviewDataLoading = webviewDataLoading;
        this.webviewProgressBar = webviewProgressBar;
        this.webviewStatusBar = webviewStatusBar;
        this.webviewTitleBack = webviewTitleBack;
        this.webviewTitleRefresh = webviewTitleRefresh;
        this.webviewTitleView = webviewTitleView;
        this.webviewWebview = webviewWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewPageBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a lookup returned null and id names that view; a layout lacking
        // webview_title_view but holding everything before it reports webview_title_view, and
        // webview_webview is never looked up.
        missingId:
        {
            id = R.id.webview_close_container;
            LinearLayout webviewCloseContainer = rootView.findViewById(R.id.webview_close_container);
            if (webviewCloseContainer != null) {
                id = R.id.webview_close_view;
                // The close button and its container are separate required ids; neither stands in
                // for the other.
                JBUIAlphaImageView webviewCloseView = rootView.findViewById(R.id.webview_close_view);
                if (webviewCloseView != null) {
                    id = R.id.webview_data_empty;
                    CommonEmptyView webviewDataEmpty = rootView.findViewById(R.id.webview_data_empty);
                    if (webviewDataEmpty != null) {
                        id = R.id.webview_data_loading;
                        CommonLoadingView webviewDataLoading = rootView.findViewById(R.id.webview_data_loading);
                        if (webviewDataLoading != null) {
                            id = R.id.webview_progress_bar;
                            // WebViewProgress is a custom type, so the view under
                            // webview_progress_bar must be that class or the assignment throws
                            // ClassCastException.
                            WebViewProgress webviewProgressBar = rootView.findViewById(R.id.webview_progress_bar);
                            if (webviewProgressBar != null) {
                                id = R.id.webview_status_bar;
                                // The status bar placeholder only needs to be a View, so any
                                // widget type with this id passes.
                                View webviewStatusBar = rootView.findViewById(R.id.webview_status_bar);
                                if (webviewStatusBar != null) {
                                    id = R.id.webview_title_back;
                                    JBUIAlphaImageView webviewTitleBack = rootView.findViewById(R.id.webview_title_back);
                                    if (webviewTitleBack != null) {
                                        id = R.id.webview_title_refresh;
                                        JBUIAlphaImageView webviewTitleRefresh = rootView.findViewById(R.id.webview_title_refresh);
                                        if (webviewTitleRefresh != null) {
                                            id = R.id.webview_title_view;
                                            TextView webviewTitleView = rootView.findViewById(R.id.webview_title_view);
                                            if (webviewTitleView != null) {
                                                id = R.id.webview_webview;
                                                // The WebView is the final lookup; reaching the
                                                // return below means all ten children were found.
                                                WebView webviewWebview = rootView.findViewById(R.id.webview_webview);
                                                if (webviewWebview != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException even when every child
                                                    // exists.
                                                    return new WebViewPageBinding((LinearLayout) rootView,
                                                            webviewCloseContainer, webviewCloseView,
                                                            webviewDataEmpty, webviewDataLoading,
                                                            webviewProgressBar, webviewStatusBar,
                                                            webviewTitleBack, webviewTitleRefresh,
                                                            webviewTitleView, webviewWebview);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself; parent, if
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_webview_page, parent, false);
        if (attachToParent) {
            // addView runs before bind, so a failing bind still leaves the root attached to
            // parent; attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
