package live.kotlin.code.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppContextHolder
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.MyLevelInfoEntity
import ui.recycler.ItemLayout

/**
 * My user level (MyGradeActivity): the level record of the signed-in user, its level table as
 * rows, and which parts of the progress bar show (the fill, the small marker, the big marker) as the screen lays the bar out.
 */
class MyGradeViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    val bindUserInfo: MutableLiveData<MyLevelInfoEntity> by lazy { MutableLiveData<MyLevelInfoEntity>() }
    val bindForProgessShow: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val bindSmallProShow: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val bindBigProShow: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val bindLevelData: MutableLiveData<ArrayList<VipGradeItemModel>> by lazy { MutableLiveData<ArrayList<VipGradeItemModel>>() }
    val bindLevelItemType: ArrayList<ItemLayout> by lazy {
        arrayListOf(ItemLayout(0, com.lbz.mmzb.R.layout.item_vip_grade))
    }

    /** Loads the user's level, experience and the level table. */
    fun myLevel(showDialog: Boolean) {
        val params = RequestHelper.buildParams()
        params["uid"] = UserManager.getUser()?.uid
        val loadingText = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        postMapRequest<MyLevelInfoEntity>(
            ApiConfig.getBaseUrl() + "/center-client/sys/user/level/info",
            params, showDialog, loadingText, true
        ) { info ->
            if (info != null) {
                bindUserInfo.value = info
                bindLevelData.value = info.configUserLevelList.mapTo(ArrayList()) { VipGradeItemModel(it) }
            }
        }
    }
}
