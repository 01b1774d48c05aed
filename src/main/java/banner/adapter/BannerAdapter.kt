/*
 * Supplies banner pages to a RecyclerView, optionally repeating the item list three times so
 * paging can wrap around. Each page is inflated at the parent's width less an offset. It is then
 * bound to the item at its adapter position modulo the list size, with extra margins at the first
 * and last positions. Clicks go through ItemClickListener, which reads the advert list and Context
 * from the registered listener.
 */
package banner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.c_2
import androidx.recyclerview.widget.RecyclerView
import bannerlistener.BannerClickListener
import bannerview.BannerViewCreator
import bannerview.BannerViewHolder
import browser.BrowserLauncher
import com.lbz.mmzb.R
import com.live.fox.data.entity.Advert
import com.live.fox.ui.view.LiveRoomBanner
import com.live.fox.ui.view.LiveRoomBannerCreator
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.StringUtils
import kotlin.jvm.internal.f_2

class BannerAdapter<T : Any?>(
    banner: LiveRoomBannerCreator,
    items: ArrayList<T>,
    val looping: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val banner: BannerViewCreator = banner

    val items: List<T> = items

    val helper = PageMarginHelper()

    var itemClickListener: BannerClickListener? = null

    /**
     * Looping triples the count, so 4 items give 12 positions; an empty list gives 0 either way,
     * so onBindViewHolder never takes a modulo by zero.
     */
    override fun getItemCount(): Int {
        if (items.size == 0) {
            return 0
        }
        return if (looping) items.size * 3 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val base = holder as BannerViewHolder<T>
        val itemView = base.itemView
        val count = itemCount
        val padding = f_2.g(itemView.context, 0f)

        itemView.setPadding(padding, 0, padding, 0)

        // Only the first position gets the extra left margin and only the last the extra right
        // one; with looping these are the ends of the tripled range.
        val left = if (position == 0) padding + f_2.g(
            itemView.context, 0f
        ) else 0
        val right = if (position == count - 1) padding + f_2.g(
            itemView.context, 0f
        ) else 0
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when a margin differs, since each assignment requests
        // a new layout.
        if (lp.leftMargin != left || lp.topMargin != 0 || lp.rightMargin != right || lp.bottomMargin != 0) {
            lp.setMargins(left, 0, right, 0)
            itemView.layoutParams = lp
        }

        // For example, position 7 with 4 items binds items[3], and that same index goes to the
        // click listener.
        val realPosition = position % items.size
        base.bind(items[realPosition])
        if (itemClickListener != null) holder.itemView.setOnClickListener(
            ItemClickListener(
                realPosition
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_liveroom_banner, parent, false)
        // item 宽度适配屏幕
        val layoutParams = itemView.layoutLayoutParams
        // The cast inside layoutLayoutParams requires a RecyclerView parent, and the returned
        // holder must be a BannerViewHolder for the cast in onBindViewHolder.
        layoutParams.width = parent.width - f_2.g(itemView.context, 0f)
        itemView.layoutLayoutParams = layoutParams
        return LiveRoomBanner.BannerHolder(itemView)
    }

    private var View.layoutLayoutParams
        get() = (layoutParams as RecyclerView.LayoutParams)
        set(layoutParams) {
            this.layoutParams = layoutParams
        }

    fun setOnItemClickListener(e: BannerClickListener?) {
        itemClickListener = e
    }

    inner class ItemClickListener constructor(val position: Int) : View.OnClickListener {

        /**
         * The listener is read at click time, cast to c_2, and its b and c are used as the advert
         * list and Context, indexed by the real position. An empty jumpUrl does nothing, and
         * exceptions from BrowserLauncher.open are swallowed.
         */
        override fun onClick(view: View?) {
            val listener = itemClickListener
            if (null != listener) (listener as c_2).run {
                val adverts = b as List<*>
                val context = c as Context
                if (!StringUtils.isEmpty((adverts[position] as Advert).jumpUrl)) {
                    // openWay 1 opens the link outside the app
                    if ((adverts[position] as Advert).openWay == 1) {
                        try {
                            BrowserLauncher.open(context, (adverts[position] as Advert).jumpUrl)
                        } catch (e: Exception) {
                        }
                    } else {
                        FragmentContentActivity.startWebPage(context, "", (adverts[position] as Advert).jumpUrl)
                    }
                }
            }
        }
    }
}
