/*
 * Wraps a response's code, message and typed data; success holds only when code is exactly "0".
 */
package live.kotlin.code.entity

class BaseEntity<T> {
    /**
     * 状态码
     */
    var code: String? = null

    /**
     * 提示
     */
    var msg: String? = null

    /**
     * 数据
     */
    var data: T? = null


    /**
     * 是否强制升级
     */
    var updated = false

    fun isSuccess(): Boolean {
        return "0" == code
    }

}
