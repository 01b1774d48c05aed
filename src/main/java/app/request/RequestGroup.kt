/*
 * Data class around any value; instances compare equal by value.
 */
package app.request

data class RequestGroup(val value: Any)
