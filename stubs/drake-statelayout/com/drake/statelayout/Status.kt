// Stand-in for drake StateLayout's Status (not served on Maven Central), written from its callers
// in this app.
package com.drake.statelayout

enum class Status {
    LOADING,
    EMPTY,
    CONTENT
}
