/*
 * Data class around a TypeInfo; instances compare equal by it.
 */
package app.request

import typeinfo.TypeInfo

data class RequestKType(val value: TypeInfo)
