/*
 * Binds the mine tab layout, a ScrollView, to typed fields for its setting rows, two switches,
 * version text, upgrade summary view and status bar holder. inflate builds the tree and calls
 * bind. bind finds thirteen children by id in a fixed order and throws the NullPointerException
 * from missing on the first one absent. Only then does it cast the root and hand everything to the
 * constructor. The fields are final and set once, so each binding belongs to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.common.widget.SwitchButton;
import com.callerix.phone.assistant.uipages.module.mine.widget.AppUpgradeBriefView;

/** ViewBinding for fragment_home_tab_mine.xml */
public final class MineTabBinding implements ViewBinding {
    /**
     * A ScrollView holds at most one direct child, so most of the views below are deeper
     * descendants. bind still reaches them because findViewById searches the whole subtree.
     */
    @NonNull public final ScrollView root;
    @NonNull public final ConstraintLayout checkUpgradeContainer;
    @NonNull public final ImageView cuArrowView;
    @NonNull public final ConstraintLayout downloadMgrContainer;
    @NonNull public final ConstraintLayout downloadNetTipContainer;
    @NonNull public final SwitchButton downloadNetTipSwitch;
    @NonNull public final ConstraintLayout installedDelApkContainer;
    @NonNull public final SwitchButton installedDelApkSwitch;
    @NonNull public final ConstraintLayout suggestionContainer;
    @NonNull public final ConstraintLayout userPrivacyContainer;
    @NonNull public final ConstraintLayout userServiceContainer;
    @NonNull public final TextView versionView;
    @NonNull public final AppUpgradeBriefView upgradeBriefView;
    @NonNull public final View statusBarHolder;

    public MineTabBinding(
            @NonNull ScrollView root,
            @NonNull ConstraintLayout checkUpgradeContainer,
            @NonNull ImageView cuArrowView,
            @NonNull ConstraintLayout downloadMgrContainer,
            @NonNull ConstraintLayout downloadNetTipContainer,
            @NonNull SwitchButton downloadNetTipSwitch,
            @NonNull ConstraintLayout installedDelApkContainer,
            @NonNull SwitchButton installedDelApkSwitch,
            @NonNull ConstraintLayout suggestionContainer,
            @NonNull ConstraintLayout userPrivacyContainer,
            @NonNull ConstraintLayout userServiceContainer,
            @NonNull TextView versionView,
            @NonNull AppUpgradeBriefView upgradeBriefView,
            @NonNull View statusBarHolder) {
        this.root = root;
        this.checkUpgradeContainer = checkUpgradeContainer;
        this.cuArrowView = cuArrowView;
        this.downloadMgrContainer = downloadMgrContainer;
        this.downloadNetTipContainer = downloadNetTipContainer;
        this.downloadNetTipSwitch = downloadNetTipSwitch;
        this.installedDelApkContainer = installedDelApkContainer;
        this.installedDelApkSwitch = installedDelApkSwitch;
        this.suggestionContainer = suggestionContainer;
        this.userPrivacyContainer = userPrivacyContainer;
        this.userServiceContainer = userServiceContainer;
        this.versionView = versionView;
        this.upgradeBriefView = upgradeBriefView;
        this.statusBarHolder = statusBarHolder;
    }

    @Override
    @NonNull
    public ScrollView getRoot() { return root; }

    @NonNull
    public static MineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_tab_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MineTabBinding bind(@NonNull View root) {
        // Reassigned before every lookup, so the value handed to missing is always the id that
        // just failed.
        int id;
        id = R.id.frag_mine_check_upgrade_container;
        // Each cast throws ClassCastException if the layout gives the id to a view of another
        // class, and a null result means no view in the tree has the id.
        ConstraintLayout checkUpgradeContainer = (ConstraintLayout) root.findViewById(id);
        // Checking right after each lookup makes bind stop at the first gap. For example, if both
        // switches are absent, only the net tip switch is reported, because it is looked up first.
        if (checkUpgradeContainer == null) throw missing(root, id);
        id = R.id.frag_mine_cu_arrow_view;
        ImageView cuArrowView = (ImageView) root.findViewById(id);
        if (cuArrowView == null) throw missing(root, id);
        id = R.id.frag_mine_download_mgr_container;
        ConstraintLayout downloadMgrContainer = (ConstraintLayout) root.findViewById(id);
        if (downloadMgrContainer == null) throw missing(root, id);
        id = R.id.frag_mine_download_net_tip_container;
        ConstraintLayout downloadNetTipContainer = (ConstraintLayout) root.findViewById(id);
        if (downloadNetTipContainer == null) throw missing(root, id);
        id = R.id.frag_mine_download_net_tip_switch;
        SwitchButton downloadNetTipSwitch = (SwitchButton) root.findViewById(id);
        if (downloadNetTipSwitch == null) throw missing(root, id);
        id = R.id.frag_mine_installed_del_apk_container;
        ConstraintLayout installedDelApkContainer = (ConstraintLayout) root.findViewById(id);
        if (installedDelApkContainer == null) throw missing(root, id);
        id = R.id.frag_mine_installed_del_apk_switch;
        SwitchButton installedDelApkSwitch = (SwitchButton) root.findViewById(id);
        if (installedDelApkSwitch == null) throw missing(root, id);
        id = R.id.frag_mine_suggestion_container;
        ConstraintLayout suggestionContainer = (ConstraintLayout) root.findViewById(id);
        if (suggestionContainer == null) throw missing(root, id);
        id = R.id.frag_mine_user_privacy_container;
        ConstraintLayout userPrivacyContainer = (ConstraintLayout) root.findViewById(id);
        if (userPrivacyContainer == null) throw missing(root, id);
        id = R.id.frag_mine_user_service_container;
        ConstraintLayout userServiceContainer = (ConstraintLayout) root.findViewById(id);
        if (userServiceContainer == null) throw missing(root, id);
        id = R.id.frag_mine_version_view;
        TextView versionView = (TextView) root.findViewById(id);
        if (versionView == null) throw missing(root, id);
        // These two ids carry a different prefix from the rest. bind only needs each of them to
        // exist somewhere in this tree.
        id = R.id.mine_tab_app_upgrade_brief_view;
        AppUpgradeBriefView upgradeBriefView = (AppUpgradeBriefView) root.findViewById(id);
        if (upgradeBriefView == null) throw missing(root, id);
        id = R.id.mine_tab_status_bar_holder;
        View statusBarHolder = (View) root.findViewById(id);
        if (statusBarHolder == null) throw missing(root, id);
        // The root cast comes after all thirteen lookups. A root that is not a ScrollView
        // therefore fails with ClassCastException only once every child has been found.
        return new MineTabBinding((ScrollView) root, checkUpgradeContainer, cuArrowView, downloadMgrContainer,
                downloadNetTipContainer, downloadNetTipSwitch, installedDelApkContainer, installedDelApkSwitch,
                suggestionContainer, userPrivacyContainer, userServiceContainer, versionView, upgradeBriefView,
                statusBarHolder);
    }

    /**
     * Returns rather than throws, so each check can end with throw. getResourceName gives the
     * readable name for the message and throws Resources.NotFoundException for an id that does not
     * resolve.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
