/*
 * This dialog shows the ad's dislike reasons as a tappable list. The caller sets filterWords and
 * the listener. onCreate builds one text row per reason, and a tap closes the dialog and reports
 * the chosen FilterWord.
 */
package com.callerix.phone.assistant.advertise.adverwidget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * 穿山甲模板广告的自定义"不喜欢"弹窗：列出广告给出的原因，选中一条即回调并关闭。
 */
public class CsjAdverDislikeDialog extends TTDislikeDialogAbstract {

    /**
     * The listener receives the exact FilterWord object from filterWords that backed the tapped
     * row.
     */
    public interface FilterWordSelectListener {
        void onWordSelected(FilterWord filterWord);
    }

    private List<FilterWord> filterWords;
    private PersonalizationPrompt personalizePrompt;
    private FilterWordSelectListener dislikeListener;

    public CsjAdverDislikeDialog(Context context) {
        super(context);
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public void setFilterWords(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public PersonalizationPrompt getPersonalizePrompt() {
        return personalizePrompt;
    }

    public void setPersonalizePrompt(PersonalizationPrompt personalizePrompt) {
        this.personalizePrompt = personalizePrompt;
    }

    public FilterWordSelectListener getDislikeListener() {
        return dislikeListener;
    }

    public void setDislikeListener(FilterWordSelectListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // This converts 16 dp to pixels, truncating. At density 2.75 it gives 44 px, so the list
        // gets 44 px side padding and 22 px top and bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding / 2, padding, padding / 2);
        // filterWords is read only here, when the dialog is created, so it must be set beforehand.
        // A null list gives an empty dialog with no rows.
        if (filterWords != null) {
            // word is final so the click lambda below can capture the reason for its own row.
            for (final FilterWord word : filterWords) {
                TextView item = new TextView(context);
                item.setText(word.getName());
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(0, padding / 2, 0, padding / 2);
                item.setOnClickListener(v -> {
                    // The dialog closes before the callback runs. With no listener set, a tap just
                    // closes it.
                    dismiss();
                    if (dislikeListener != null) {
                        dislikeListener.onWordSelected(word);
                    }
                });
                // Rows fill the full width, so a tap anywhere across a row selects that reason.
                list.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setContentView(list);
    }
}
