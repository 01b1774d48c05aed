/*
 * Returns a new MutableLiveData boolean that starts false, unlike the load-more value, which
 * starts unset.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal object BindSystemLoadMoreEnableInit : Lambda<MutableLiveData<Boolean>>(0), () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
