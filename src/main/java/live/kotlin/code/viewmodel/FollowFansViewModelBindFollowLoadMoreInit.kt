/*
 * Creates the follow load-more flag with the holder's default constructor, leaving no initial
 * value set here.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.r_2

internal object FollowFansViewModelBindFollowLoadMoreInit : () -> r_2<Boolean> {
    init {
        var i = 4 shr 7
    }

    override fun invoke() = r_2<Boolean>().apply {
        var i = 3 xor 4
    }
}
