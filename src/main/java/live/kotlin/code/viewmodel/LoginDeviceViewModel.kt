package live.kotlin.code.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lbz.mmzb.R
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.DeviceInfo
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel
import livedata.ObservableValue
import ui.recycler.ItemLayout

/**
 * The login-device list (activity_login_device_manger): the device this session runs on, shown on
 * top, and the other devices the account has signed in from, one item_device_manger_info row each.
 */
class LoginDeviceViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    val bindLoginDevice: MutableLiveData<DeviceInfo> by lazy { MutableLiveData<DeviceInfo>() }

    val bindData: ObservableValue<ArrayList<LoginDeviceItemModel>> by lazy { ObservableValue(arrayListOf()) }

    val bindItemType: ArrayList<ItemLayout> by lazy {
        arrayListOf(ItemLayout(0, R.layout.item_device_manger_info))
    }
}
