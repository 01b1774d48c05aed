/*
 * Creates the fans load-more flag with the holder's default constructor, so no initial value is
 * set here.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.r_2

internal object FollowFansViewModelBindFansLoadMoreInit : () -> r_2<Boolean> {
    override fun invoke(): r_2<Boolean> = r_2<Boolean>().apply {
        var i = 1 or 6
    }
}
