/*
 * Binds the banner row of the CsFragment list, made up of a BGABanner of inflated views and a
 * marquee notice. The banner is rebuilt only when its data differs from what it already shows.
 * This is checked by comparing each existing view's tag with the matching item's content. Rebuilt
 * views store their content as tag, so the next bind with the same data finds a match and skips
 * the rebuild. Taps on the marquee go to the item's bindItemListener.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import androidx.databinding.ViewDataBinding
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lbz.mmzb.R
import com.marquee.dingrui.marqueeviewlib.MarqueeView
import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel
import ui.recycler.BaseMultiItemEntity
import ui.recycler.ItemBinder
import com.live.fox.ui.dialog.SwitchCallbackListener

class BannerBindProvider(
    activity: CsFragment,
) : ItemBinder<BaseMultiItemEntity> {
    private val fragment = activity

    override fun convert(
        mvViewHolder: BaseDataBindingHolder<ViewDataBinding>,
        item: BaseMultiItemEntity,
    ) {
        // Other item types or model classes pass through without any binding.
        if (item.itemType == 0 && item is CsBannerItemModel) {
            val mItem = item as CsBannerItemModel
            mvViewHolder.itemView.findViewById<BGABanner>(R.id.banner_cs).apply {
                val oldConvertViews = views
                val convertDataList = mItem.bindBannerData
                var notChange = false
                // notChange becomes true, and the banner is rebuilt, when either list is missing,
                // the counts differ or any tag differs from its content; for example, three views
                // against four items rebuild without any tag comparison.
                if (oldConvertViews == null || convertDataList == null || oldConvertViews.size != convertDataList.size) {
                    notChange = true
                } else {
                    for ((index, oldItemView) in oldConvertViews.withIndex()) {
                        val oldItemObj = oldItemView.tag
                        val dataItem = convertDataList[index]
                        if (oldItemObj != dataItem.content) {
                            notChange = true
                            break
                        }
                    }
                }
                if (notChange) {
                    setAdapter(BannerImageLoader())
                    val convertViews = mutableListOf<View>()
                    mItem.bindBannerData?.forEach {
                        View.inflate(fragment.context, R.layout.item_live_banner, null).let { view1 ->
                            view1.tag = it.content
                            convertViews.add(view1)
                        }
                    }
                    // Views and data are passed in the same order, which the index-by-index tag
                    // check relies on.
                    setData(convertViews, mItem.bindBannerData)
                    setDelegate(
                        SwitchCallbackListener(fragment, 21),
                    )
                }
            }

            mvViewHolder.itemView.findViewById<MarqueeView>(R.id.marqueeContent).apply {
                val word = mItem.bindNoticeData.value
                // bindNoticeData.value must return a String; any other value makes this cast throw.
                this.setContent(word as String)
                this.isSelected = true
                this.setOnClickListener {
                    // The listener receives the marquee view and the whole item.
                    mItem.bindItemListener?.onItemInnerChildClick(this, item)
                }
            }
        }
    }
}
