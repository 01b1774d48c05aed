/*
 * A sealed base type with no members; its subclasses must live in this package and module.
 */
package live.kotlin.code.entity

sealed class ListDataModel
