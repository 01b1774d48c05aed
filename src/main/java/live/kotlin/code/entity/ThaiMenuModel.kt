/*
 * A closed set of menu entries, each with a title and optionally an Int icon.
 */
package live.kotlin.code.entity

sealed class ThaiMenuModel{
    data class ThaiIconMenuData(val title:String,val icon:Int):ThaiMenuModel()
    data class ThaiMenuData(val title:String):ThaiMenuModel()
}
