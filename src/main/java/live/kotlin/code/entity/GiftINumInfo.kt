/*
 * Mutable pair of numStr and numTitle, both empty strings until a caller assigns them.
 */
package live.kotlin.code.entity

class GiftINumInfo {
    var numStr: String = "" //数字
    var numTitle: String = "" //标题

}
