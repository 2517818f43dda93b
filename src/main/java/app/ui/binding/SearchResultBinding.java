/*
 * Gives typed access to the 22 child views of the search result screen under a ConstraintLayout
 * root: search input, back button, history, hot, auto-complete, result and recommendation lists,
 * pull-to-refresh parts, loading and empty views, an ad view, a small video container and divider
 * lines. inflate builds the tree from activity_search_result and passes its root to bind. bind
 * looks up every child by id, in alphabetical id order, and either constructs the binding or
 * throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.callerix.phone.assistant.advertise.modelrender.CommonInfoFlowAdView;
import com.callerix.phone.assistant.advertise.modelrender.video.SmallVideoContainer;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshFooter;
import com.callerix.phone.assistant.common.pullrefresh.PullToRefreshHeader;
import com.callerix.phone.assistant.common.widget.CommonEmptyView;
import com.callerix.phone.assistant.common.widget.CommonLoadingView;
import com.callerix.phone.assistant.module.search.widget.SearchView;

/**
 * Every field is final and set once in the constructor; instances come from that public
 * constructor or from bind, which both inflate overloads end in.
 */
public final class SearchResultBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Empty view.
     * 空视图
     */
    @NonNull
    public final CommonEmptyView emptyView;
    /**
     * Content container.
     * 内容展示容器
     */
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * @see com.callerix.phone.assistant.advertise.modelrender.CommonInfoFlowAdView
     */
    @NonNull
    public final CommonInfoFlowAdView infoFlowAd;
    /**
     * Back button image view.
     * 返回按钮图标展示
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Container for hot search data.
     * 热门搜索内容容器
     */
    @NonNull
    public final LinearLayout hotLayout;
    /**
     * Container for search completion list.
     * 搜索补全列表容器
     */
    @NonNull
    public final LinearLayout actSearchResultLlSearch;
    /**
     * @see com.callerix.phone.assistant.common.widget.CommonLoadingView
     */
    @NonNull
    public final CommonLoadingView loadingView;
    /**
     * App recommendation list.
     * app推荐展示列表
     */
    @NonNull
    public final RecyclerView recommendView;
    /**
     * @see com.callerix.phone.assistant.common.pullrefresh.PullToRefreshFooter
     */
    @NonNull
    public final PullToRefreshFooter actSearchResultRefreshFooter;
    /**
     * @see com.callerix.phone.assistant.common.pullrefresh.PullToRefreshHeader
     */
    @NonNull
    public final PullToRefreshHeader actSearchResultRefreshHeader;
    /**
     * @see com.scwang.smart.refresh.layout.SmartRefreshLayout
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Container for historical content
     * 历史内容容器
     */
    @NonNull
    public final RelativeLayout historyLayout;
    /**
     * Search auto-complete content display
     * 搜索补全内容展示
     */
    @NonNull
    public final RecyclerView autoResultView;
    /**
     * History record view.
     * 历史记录展示
     */
    @NonNull
    public final RecyclerView historyView;
    /**
     * Hot search content view.
     * 热门搜索内容展示
     */
    @NonNull
    public final RecyclerView hotView;
    /**
     * Search result display list.
     * 搜索结果展示列表
     */
    @NonNull
    public final RecyclerView resultView;
    /**
     * Search input component.
     * 搜索输入组件
     */
    @NonNull
    public final SearchView searchView;
    /**
     * Small video container for search results
     * 搜索结果小视频容器
     */
    @NonNull
    public final SmallVideoContainer smallVideo;
    /**
     * Status bar occupies space.
     * 状态栏占位
     */
    @NonNull
    public final View statusView;
    /**
     * Clear history record.
     * 清除历史记录
     */
    @NonNull
    public final TextView clearHistoryText;
    /**
     * Dividing line.
     * 分隔线
     */
    @NonNull
    public final View actSearchResultViewLine;
    /**
     * Holds the view found under act_search_result_view_line2, while the other divider keeps the
     * id-derived name actSearchResultViewLine.
     */
    @NonNull
    public final View dividerLine2;

    /**
     * Parameters are positional and many share a type (five RecyclerView, three View, two
     * LinearLayout), so a swapped argument still compiles and silently binds the wrong view; this
     * order must match the call at the end of bind.
     */
    public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView actSearchResultEmptyView,
            @NonNull FrameLayout actSearchResultFlContent, @NonNull CommonInfoFlowAdView actSearchResultInfoFlowAd,
            @NonNull ImageView actSearchResultIvBack, @NonNull LinearLayout actSearchResultLlHot,
            @NonNull LinearLayout actSearchResultLlSearch,
            @NonNull CommonLoadingView actSearchResultLoadingView,
            @NonNull RecyclerView actSearchResultRecommendView,
            @NonNull PullToRefreshFooter actSearchResultRefreshFooter,
            @NonNull PullToRefreshHeader actSearchResultRefreshHeader,
            @NonNull SmartRefreshLayout actSearchResultRefreshLayout,
            @NonNull RelativeLayout actSearchResultRlHistory,
            @NonNull RecyclerView actSearchResultRvAutoResult,
            @NonNull RecyclerView actSearchResultRvHistory, @NonNull RecyclerView actSearchResultRvHot,
            @NonNull RecyclerView actSearchResultRvResult, @NonNull SearchView actSearchResultSearchView,
            @NonNull SmallVideoContainer actSearchResultSmallVideo,
            @NonNull View actSearchResultStatusView,
            @NonNull TextView actSearchResultTvClearHistory, @NonNull View actSearchResultViewLine,
            @NonNull View actSearchResultViewLine2) {
        this.rootView = rootView;
        // Field names differ from the ids: emptyView is the view found under
        // act_search_result_empty_view and contentFrame the one under
        // act_search_result_fl_content.
        this.emptyView = actSearchResultEmptyView;
        this.contentFrame = actSearchResultFlContent;
        // infoFlowAd comes from act_search_result_info_flow_ad and backButton from
        // act_search_result_iv_back.
        this.infoFlowAd = actSearchResultInfoFlowAd;
        this.backButton = actSearchResultIvBack;
        // hotLayout maps to act_search_result_ll_hot, while the search completion container keeps
        // the id-derived name actSearchResultLlSearch.
        this.hotLayout = actSearchResultLlHot;
        this.actSearchResultLlSearch = actSearchResultLlSearch;
        this.loadingView = actSearchResultLoadingView;
        // recommendView is one of five RecyclerView fields; it receives the view found under
        // act_search_result_recommend_view.
        this.recommendView = actSearchResultRecommendView;
        this.actSearchResultRefreshFooter = actSearchResultRefreshFooter;
        this.actSearchResultRefreshHeader = actSearchResultRefreshHeader;
        // refreshLayout takes act_search_result_refresh_layout; the header and footer assigned
        // just above keep their id-derived names.
        this.refreshLayout = actSearchResultRefreshLayout;
        // historyLayout is the RelativeLayout found under act_search_result_rl_history, while
        // historyView below holds the RecyclerView found under act_search_result_rv_history.
        this.historyLayout = actSearchResultRlHistory;
        // The four RecyclerView assignments here follow the ids rv_auto_result, rv_history, rv_hot
        // and rv_result in that order; mixing them up would put one list's view in another list's
        // field.
        this.autoResultView = actSearchResultRvAutoResult;
        this.historyView = actSearchResultRvHistory;
        this.hotView = actSearchResultRvHot;
        this.resultView = actSearchResultRvResult;
        // searchView and smallVideo take act_search_result_search_view and
        // act_search_result_small_video.
        this.searchView = actSearchResultSearchView;
        this.smallVideo = actSearchResultSmallVideo;
        // statusView comes from act_search_result_status_view and clearHistoryText from
        // act_search_result_tv_clear_history.
        this.statusView = actSearchResultStatusView;
        this.clearHistoryText = actSearchResultTvClearHistory;
        this.actSearchResultViewLine = actSearchResultViewLine;
        this.dividerLine2 = actSearchResultViewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same object inflate created, so
        // adding or removing it moves every bound child with it.
        return rootView;
    }

    /**
     * Requires a ConstraintLayout root holding all 22 ids; findViewById searches the root and its
     * descendants, so views inside nested containers are found as long as their ids appear
     * somewhere in that subtree.
     */
    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being attempted, so it is correct for the error
        // message whichever lookup fails.
        int id;
        // The block is left without returning in only one way, a lookup yielding null; each step
        // assigns id before calling findViewById, so on exit id names the first missing view in
        // this order.
        missingId:
        {
            // Lookups follow the id names alphabetically, from act_search_result_empty_view to
            // act_search_result_view_line2; when several views are missing only the first is
            // reported, so a layout without both rv_hot and view_line produces a message naming
            // rv_hot.
            id = R.id.act_search_result_empty_view;
            // findViewById is generic, so the result is cast to CommonEmptyView on assignment; a
            // view with this id but an unrelated class throws ClassCastException rather than the
            // missing-view error.
            CommonEmptyView actSearchResultEmptyView = rootView.findViewById(R.id.act_search_result_empty_view);
            if (actSearchResultEmptyView != null) {
                id = R.id.act_search_result_fl_content;
                FrameLayout actSearchResultFlContent = rootView.findViewById(R.id.act_search_result_fl_content);
                if (actSearchResultFlContent != null) {
                    id = R.id.act_search_result_info_flow_ad;
                    // The ad view is required like every other child; a layout without
                    // act_search_result_info_flow_ad fails binding entirely.
                    CommonInfoFlowAdView actSearchResultInfoFlowAd = rootView.findViewById(
                            R.id.act_search_result_info_flow_ad);
                    if (actSearchResultInfoFlowAd != null) {
                        id = R.id.act_search_result_iv_back;
                        ImageView actSearchResultIvBack = rootView.findViewById(R.id.act_search_result_iv_back);
                        if (actSearchResultIvBack != null) {
                            // The two LinearLayout lookups, ll_hot and ll_search, are adjacent;
                            // their results go to hotLayout and actSearchResultLlSearch
                            // respectively.
                            id = R.id.act_search_result_ll_hot;
                            LinearLayout actSearchResultLlHot = rootView.findViewById(R.id.act_search_result_ll_hot);
                            if (actSearchResultLlHot != null) {
                                id = R.id.act_search_result_ll_search;
                                LinearLayout actSearchResultLlSearch = rootView.findViewById(
                                        R.id.act_search_result_ll_search);
                                if (actSearchResultLlSearch != null) {
                                    id = R.id.act_search_result_loading_view;
                                    CommonLoadingView actSearchResultLoadingView = rootView.findViewById(
                                            R.id.act_search_result_loading_view);
                                    if (actSearchResultLoadingView != null) {
                                        id = R.id.act_search_result_recommend_view;
                                        RecyclerView actSearchResultRecommendView = rootView.findViewById(
                                                R.id.act_search_result_recommend_view);
                                        if (actSearchResultRecommendView != null) {
                                            id = R.id.act_search_result_refresh_footer;
                                            // Both pull-to-refresh pieces are looked up directly
                                            // from rootView, so they are found at any depth under
                                            // it.
                                            PullToRefreshFooter actSearchResultRefreshFooter = rootView.findViewById(
                                                    R.id.act_search_result_refresh_footer);
                                            if (actSearchResultRefreshFooter != null) {
                                                // The header lookup, like the footer's, is typed to
                                                // the pull-to-refresh widget class, so the layout
                                                // must declare that class under this id for the
                                                // assignment to succeed.
                                                id = R.id.act_search_result_refresh_header;
                                                PullToRefreshHeader actSearchResultRefreshHeader = rootView.findViewById(
                                                        R.id.act_search_result_refresh_header);
                                                if (actSearchResultRefreshHeader != null) {
                                                    id = R.id.act_search_result_refresh_layout;
                                                    SmartRefreshLayout actSearchResultRefreshLayout = rootView.findViewById(
                                                            R.id.act_search_result_refresh_layout);
                                                    if (actSearchResultRefreshLayout != null) {
                                                        id = R.id.act_search_result_rl_history;
                                                        RelativeLayout actSearchResultRlHistory = rootView.findViewById(
                                                                R.id.act_search_result_rl_history);
                                                        if (actSearchResultRlHistory != null) {
                                                            // Four RecyclerView ids follow, rv_auto_result,
                                                            // rv_history, rv_hot and rv_result; each is checked
                                                            // separately, so a failure message pins down exactly
                                                            // which list is absent.
                                                            id = R.id.act_search_result_rv_auto_result;
                                                            RecyclerView actSearchResultRvAutoResult = rootView.findViewById(
                                                                    R.id.act_search_result_rv_auto_result);
                                                            if (actSearchResultRvAutoResult != null) {
                                                                id = R.id.act_search_result_rv_history;
                                                                RecyclerView actSearchResultRvHistory = rootView.findViewById(
                                                                        R.id.act_search_result_rv_history);
                                                                if (actSearchResultRvHistory != null) {
                                                                    id = R.id.act_search_result_rv_hot;
                                                                    RecyclerView actSearchResultRvHot = rootView.findViewById(
                                                                            R.id.act_search_result_rv_hot);
                                                                    if (actSearchResultRvHot != null) {
                                                                        id = R.id.act_search_result_rv_result;
                                                                        RecyclerView actSearchResultRvResult = rootView.findViewById(
                                                                                R.id.act_search_result_rv_result);
                                                                        if (actSearchResultRvResult != null) {
                                                                            id = R.id.act_search_result_search_view;
                                                                            SearchView actSearchResultSearchView = rootView.findViewById(
                                                                                    R.id.act_search_result_search_view);
                                                                            if (actSearchResultSearchView != null) {
                                                                                // SmallVideoContainer and CommonInfoFlowAdView are
                                                                                // both required, so the screen cannot bind unless
                                                                                // the layout includes both.
                                                                                id = R.id.act_search_result_small_video;
                                                                                SmallVideoContainer actSearchResultSmallVideo = rootView.findViewById(
                                                                                        R.id.act_search_result_small_video);
                                                                                if (actSearchResultSmallVideo != null) {
                                                                                    // The status placeholder only has to be some View,
                                                                                    // so any widget type under this id passes the check.
                                                                                    id = R.id.act_search_result_status_view;
                                                                                    View actSearchResultStatusView = rootView.findViewById(
                                                                                            R.id.act_search_result_status_view);
                                                                                    if (actSearchResultStatusView != null) {
                                                                                        id = R.id.act_search_result_tv_clear_history;
                                                                                        TextView actSearchResultTvClearHistory = rootView.findViewById(
                                                                                                R.id.act_search_result_tv_clear_history);
                                                                                        if (actSearchResultTvClearHistory != null) {
                                                                                            id = R.id.act_search_result_view_line;
                                                                                            View actSearchResultViewLine = rootView.findViewById(
                                                                                                    R.id.act_search_result_view_line);
                                                                                            if (actSearchResultViewLine != null) {
                                                                                                // This is the last required lookup; reaching the
                                                                                                // return below means all 22 children were found.
                                                                                                id = R.id.act_search_result_view_line2;
                                                                                                View actSearchResultViewLine2 = rootView.findViewById(
                                                                                                        R.id.act_search_result_view_line2);
                                                                                                if (actSearchResultViewLine2 != null) {
                                                                                                    // The cast demands a ConstraintLayout root; passing
                                                                                                    // any other root type throws ClassCastException even
                                                                                                    // when every child exists.
                                                                                                    return new SearchResultBinding(
                                                                                                            (ConstraintLayout) rootView,
                                                                                                            actSearchResultEmptyView,
                                                                                                            actSearchResultFlContent,
                                                                                                            actSearchResultInfoFlowAd,
                                                                                                            actSearchResultIvBack,
                                                                                                            actSearchResultLlHot,
                                                                                                            actSearchResultLlSearch,
                                                                                                            actSearchResultLoadingView,
                                                                                                            actSearchResultRecommendView,
                                                                                                            actSearchResultRefreshFooter,
                                                                                                            actSearchResultRefreshHeader,
                                                                                                            actSearchResultRefreshLayout,
                                                                                                            actSearchResultRlHistory,
                                                                                                            actSearchResultRvAutoResult,
                                                                                                            actSearchResultRvHistory,
                                                                                                            actSearchResultRvHot,
                                                                                                            actSearchResultRvResult,
                                                                                                            actSearchResultSearchView,
                                                                                                            actSearchResultSmallVideo,
                                                                                                            actSearchResultStatusView,
                                                                                                            actSearchResultTvClearHistory,
                                                                                                            actSearchResultViewLine,
                                                                                                            actSearchResultViewLine2);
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
        }
        // Reached only when some lookup returned null; getResourceName yields the
        // package:type/entry form of id, such as package:id/act_search_result_rv_hot.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null makes a layout missing any required id fail at bind
        // time instead of later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is created without
     * parent-derived layout params and is not attached anywhere.
     */
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent; parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_search_result, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so when bind throws, the root stays attached to parent.
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so the binding's fields refer only to the views
        // of this inflation.
        return bind(root);
    }
}
