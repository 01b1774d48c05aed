package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.ActivityEntryEntity
import live.kotlin.code.widget.ActivityBannerEntryView
import live.kotlin.code.widget.BigSpinEntryView

/**
 * Pages of ActivityBannerEntryView: a big-spin entry (type 2, with its close icon) or a red-bag
 * rain entry (any other type). The banner only ever pages forward, so with two or more entries the
 * pages never run out and page n shows entries[n % size].
 */
class BannerPagerAdapter : RecyclerView.Adapter<BannerPagerAdapter.EntryHolder>() {

    var entries: ArrayList<ActivityEntryEntity> = ArrayList()
    var listener: ActivityBannerEntryView.EntryActionListener? = null

    class EntryHolder(val entryView: android.view.View) : RecyclerView.ViewHolder(entryView)

    override fun getItemCount(): Int = if (entries.size < 2) entries.size else Int.MAX_VALUE

    override fun getItemViewType(position: Int): Int = if (entryAt(position).type == 2) 2 else 1

    private fun entryAt(position: Int): ActivityEntryEntity = entries[position % entries.size]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder {
        val view = if (viewType == 2) {
            BigSpinEntryView(parent.context, null)
        } else {
            ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(R.drawable.ic_red_bag_rain_entry)
            }
        }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return EntryHolder(view)
    }

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val entry = entryAt(position)
        holder.entryView.setOnClickListener { listener?.onEntryClick(entry) }
        val entryView = holder.entryView
        if (entryView is BigSpinEntryView) {
            entryView.closeIcon.setOnClickListener { listener?.onEntryRemove(entry) }
        }
    }
}
