/*
 * Supplies a request-configuration block that replaces a PostBuilder's body with the given
 * RequestBody.
 */
package live.kotlin.code.viewmodel

import okhttp3.RequestBody
import request.PostBuilder

class NoticeBodyBlock(private val newBody: RequestBody) : (PostBuilder) -> Unit {

    override fun invoke(thisPost: PostBuilder) {
        thisPost.body = newBody
    }
}
