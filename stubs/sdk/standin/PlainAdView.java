// Shared helper of the SDK stand-ins in stubs/sdk: the plain ad view, a solid-colour block with a word in the middle and an optional corner control.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlainAdView extends FrameLayout {
    /** The corner control ("Skip", "×"), or null when none was asked for. */
    public final TextView corner;

    public PlainAdView(Context context, String word, String cornerLabel) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFF4A7FB5);
        setMinimumHeight((int) (80 * density));
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (cornerLabel == null) {
            corner = null;
            return;
        }
        corner = new TextView(context);
        corner.setText(cornerLabel);
        corner.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        corner.setPadding(pad, pad, pad, pad);
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Runs r once, the first time this view is attached to a window: that is when an ad counts as shown. */
    public void onFirstAttach(Runnable r) {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
