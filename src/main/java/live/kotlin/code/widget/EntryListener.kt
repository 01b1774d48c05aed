/*
 * Routes banner entry actions. Clicks go to the view's entryClickListener according to entry type.
 * A removal edits the shared entries list and then either refreshes the adapter, scrolling and
 * dots, or hides the view once the list is empty.
 */
package live.kotlin.code.widget

import android.view.View
import live.kotlin.code.entity.ActivityEntryEntity

internal class EntryListener(private val view: ActivityBannerEntryView) : ActivityBannerEntryView.EntryActionListener {

    override fun onEntryClick(entry: ActivityEntryEntity) {
        // Only type 2 counts as big spin; any other type, or a null type, is handled as red bag
        // rain.
        val isBigSpin = entry.type != null && entry.type == 2
        if (isBigSpin) {
            // 大转盘入口点击
            this.view.entryClickListener?.onBigSpinClick()
        } else {
            // 红包雨入口点击
            this.view.entryClickListener?.onRedBagRainClick()
        }
    }

    override fun onEntryRemove(entry: ActivityEntryEntity) {
        // 从数据列表中移除
        val entries = this.view.entries
        // Removes the entry from the list object the adapter also holds, so the refresh below must
        // follow.
        entries?.remove(entry)

        // 重新计算剩余数量
        val remaining = this.view.entries
        val size = remaining?.size ?: 0

        if (size > 0) {
            // 还有剩余入口，刷新适配器
            val adapter = this.view.adapter
            if (adapter != null) {
                adapter.entries = this.view.entries!!
                adapter.notifyDataSetChanged()
            }
            this.view.restartAutoScroll()
            this.view.updateDots(size)
        } else {
            // 没有剩余入口，隐藏整个控件
            this.view.visibility = View.GONE
        }
    }
}
