/*
 * Backs a dialog for picking a voice type. initData builds one row per LianMaiVoiceEnum value and
 * marks the row whose type equals GlobalState.lianMaiVoiceType, remembering it in lastSelectItem.
 * The click listener moves that mark between rows. On confirm, the remembered row's enum is posted
 * on the default EventBus when it differs from the global type. Either button sets
 * bindDialogDismiss to true, so initData must run before clicks for the confirm path to see the
 * current setting.
 */
package live.kotlin.code.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lbz.mmzb.R

import java.lang.ref.WeakReference

import util.ListUtils
import livedata.ObservableValue
import util.GlobalState
import ui.recycler.ItemLayout

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.constant.LianMaiVoiceEnum
import org.greenrobot.eventbus.EventBus

class LianMaiSettingViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    val bindDialogDismiss by lazy {
        ObservableValue(false)
    }

    val bindVoiceTypeData by lazy {
        ObservableValue<ArrayList<LianMaiVoiceEnumUiItemModel>>()
    }

    /**
     * Registers a single layout under view type 0 for the voice type rows.
     */
    val bindVoiceTypeItemType by lazy {
        ArrayList<ItemLayout>().apply {

            this.add(ItemLayout(

                    0,
                    R.layout.`item_lianmai_voice_type`

            ))

        }
    }

    /**
     * Stays null if no enum value matches the global type and no row has been tapped; confirm then
     * posts nothing.
     */
    private var lastSelectItem: LianMaiVoiceEnumUiItemModel? = null

    // Moves the selection mark from the previously selected voice type to the tapped one
    val bindVoiceTypeItemClickListener = OnItemClickListener { _, _, mPosition ->

        val currLianMaiVoiceEnumUiItemModel = ListUtils.get(
                mPosition,
                bindVoiceTypeData.value as List<LianMaiVoiceEnumUiItemModel>?
        )

        // If the lookup returns null, the old row is unmarked and lastSelectItem becomes null.
        if(currLianMaiVoiceEnumUiItemModel != lastSelectItem) {

            lastSelectItem?.bindSelect?.setValue(false)
            currLianMaiVoiceEnumUiItemModel?.bindSelect?.setValue(true)

            lastSelectItem = currLianMaiVoiceEnumUiItemModel

        }

    }

    fun initData() {

        val voiceEnumUiItemModels = ArrayList<LianMaiVoiceEnumUiItemModel>()

        LianMaiVoiceEnum.values().forEach {

            // Example: if the global type equals the second value's type, only the second model
            // starts selected.
            val select = it.type == GlobalState.lianMaiVoiceType

            val model = LianMaiVoiceEnumUiItemModel(it).apply {

                bindSelect.setValue(select)

            }

            if(select) {

                lastSelectItem = model

            }

            voiceEnumUiItemModels.add(model)

        }

        bindVoiceTypeData.setValue(voiceEnumUiItemModels)

    }

    override fun onClick(v: View) {

        super.onClick(v)

        when(v.id) {

            R.id.tvCancel -> bindDialogDismiss.setValue(true)

            R.id.tvConfirm -> {

                // Dismissal is signalled whether or not an event is posted.
                bindDialogDismiss.setValue(true)

                lastSelectItem?.apply {

                    val selectInfo = info

                    // Only notify when a different voice type than the current one was picked
                    if(selectInfo != null && selectInfo.type != GlobalState.lianMaiVoiceType) {

                        EventBus.getDefault().post(selectInfo)

                    }

                }

            }

        }

    }

}
