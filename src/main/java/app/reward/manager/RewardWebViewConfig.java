package app.reward.manager;

/**
 * The web view config handed to RedPackageConfig: whether the task web view is made in advance.
 */
public class RewardWebViewConfig {
    private final boolean needPrecreate;

    public RewardWebViewConfig(boolean needPrecreate) {
        this.needPrecreate = needPrecreate;
    }
}
