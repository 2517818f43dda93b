// Stand-in for the Pangle (CSJ) ad SDK: the dislike reasons of an express ad.
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords = Collections.singletonList(new FilterWord("1", "Not interested"));

    DislikeInfo() {
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** The stand-in offers no personalisation prompt. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
