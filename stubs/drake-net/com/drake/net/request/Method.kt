// Stand-in for drake Net's request Method (Net 3.x, not served on Maven Central), written from its
// callers in this app.
package com.drake.net.request

enum class Method {
    GET,
    POST
}
