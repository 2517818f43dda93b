package app.net

/**
 * 可取消接口
 */
interface Cancelable {
    /**
     * 请求是否被取消
     */
    fun isCanceled(): Boolean
}
