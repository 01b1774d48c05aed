/*
 * Wraps an integer status; toString renders 3 as "Status: 3".
 */
package app.status

class StatusInfo(val status: Int) {

    override fun toString(): String {
        return String.format(null, "Status: %d", status)
    }

}
