package e.m.a.b.storage

/**
 * Reordering these constants changes each ordinal, which matters wherever ordinals are stored.
 */
enum class TaskType {
    /**
     * 下载
     */
    DOWNLOAD,

    /**
     * 更新
     */
    UPDATE,

    /**
     * 缓存
     */
    CACHE,
}
