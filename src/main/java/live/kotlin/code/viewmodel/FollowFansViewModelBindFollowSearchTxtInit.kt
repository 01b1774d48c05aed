/*
 * Creates the follow search text holder, starting empty; each call returns its own holder.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFollowSearchTxtInit : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        var i = 4 and 5
        return ObservableValue("")
    }
}
