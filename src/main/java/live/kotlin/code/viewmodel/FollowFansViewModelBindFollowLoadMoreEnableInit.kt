/*
 * Creates the follow load-more-enabled flag, starting as false on each call.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.r_2

internal object FollowFansViewModelBindFollowLoadMoreEnableInit : () -> r_2<Boolean> {
    override fun invoke() = r_2(false)
}
