/*
 * Gives typed access to the views of the upgrade check dialog layout: a LinearLayout root, a
 * ProgressBar, a progress LinearLayout and TextView, content and description TextViews, a control
 * LinearLayout, and cancel and confirm JBUIRoundTextViews. bind finds all eight by id and returns
 * a binding only when every one exists. inflate creates the detached tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.jbui.round.JBUIRoundTextView;

/**
 * ViewBinding for {@code R.layout.dialog_upgrade_check_tips}.
 * @see R.layout#dialog_upgrade_check_tips
 */
public final class UpgradeDialogBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a dialog view with another root type
     * cannot be bound.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final JBUIRoundTextView cancelView;
    @NonNull
    public final JBUIRoundTextView confirmView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final TextView descView;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView progressView;

    public UpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull JBUIRoundTextView cancelView, @NonNull JBUIRoundTextView confirmView,
            @NonNull TextView contentView, @NonNull LinearLayout controlLayout,
            @NonNull TextView descView, @NonNull LinearLayout progressLayout,
            @NonNull TextView progressView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.contentView = contentView;
        this.controlLayout = controlLayout;
        this.descView = descView;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The progress bar is looked up as R.id.update_dialog_progress_bar, while every other id here
     * starts with upgrade_dialog_; both spellings must match the layout.
     */
    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // A failed lookup jumps past the return with id naming that view. With the confirm view
        // missing, progressBar and cancelView are found first, id is
        // R.id.upgrade_dialog_confirm_view at the break, and the remaining five lookups are
        // skipped.
        missingId: {
            id = R.id.update_dialog_progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_cancel_view;
            JBUIRoundTextView cancelView = rootView.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_confirm_view;
            JBUIRoundTextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_content_view;
            TextView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_control_layout;
            LinearLayout controlLayout = rootView.findViewById(id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_desc_view;
            TextView descView = rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_progress_layout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.upgrade_dialog_progress_view;
            TextView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all eight lookups succeed.
            return new UpgradeDialogBinding((LinearLayout) rootView, progressBar, cancelView,
                    confirmView, contentView, controlLayout, descView, progressLayout, progressView
            );
        }
        // Reached only through a break, so the name reported is always the first id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null unless attachToParent is true, since addView is then called on it. With
     * attachToParent false, the returned binding's root has no parent.
     */
    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_upgrade_check_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
