/*
 * Returns a new MutableLiveData boolean with no value set, so reading it gives null until
 * assigned.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal object BindNoticeLoadMoreInit : Lambda<MutableLiveData<Boolean>>(0), () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
