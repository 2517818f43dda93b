// Stand-in for the novel reader engine (reader.*): the text styles and their base style's line spacing.
package reader.core.text.style;

import reader.core.option.Option;

public class StyleCollection {
    private static final StyleCollection INSTANCE = new StyleCollection();
    private final BaseStyle baseStyle = new BaseStyle();

    private StyleCollection() {
    }

    public static StyleCollection getInstance() {
        return INSTANCE;
    }

    public BaseStyle getBaseStyle() {
        return baseStyle;
    }

    public static class BaseStyle {
        public final Option<Integer> lineSpaceOption = new Option<>(12);
    }
}
