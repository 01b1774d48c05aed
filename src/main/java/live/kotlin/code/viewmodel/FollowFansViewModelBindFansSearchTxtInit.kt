/*
 * Creates the fans search text holder, starting empty, with its own holder returned on each call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFansSearchTxtInit : () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> {
        return ObservableValue("")
    }
}
