package app.reward.manager;

/**
 * The log service handed to RedPackageConfig, over the developer's app config.
 */
public class RewardLogService {
    private final Object appConfig;

    public RewardLogService(Object appConfig) {
        this.appConfig = appConfig;
    }
}
