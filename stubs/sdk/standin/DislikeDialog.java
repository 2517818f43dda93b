// Shared helper of the SDK stand-ins in stubs/sdk: the SDK-side dislike dialog, a plain list of reasons to pick from.
package standin;

import android.app.Activity;
import android.app.AlertDialog;

public final class DislikeDialog {
    public static final String[] REASONS = {"Not interested"};

    private DislikeDialog() {
    }

    public interface Answer {
        void onSelected(int position, String reason);

        void onCancel();
    }

    public static void show(Activity activity, Answer answer) {
        new AlertDialog.Builder(activity)
                .setItems(REASONS, (dialog, which) -> answer.onSelected(which, REASONS[which]))
                .setOnCancelListener(dialog -> answer.onCancel())
                .show();
    }
}
