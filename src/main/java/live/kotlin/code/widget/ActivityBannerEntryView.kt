/*
 * Auto-scrolling banner of activity entries, shown in a ViewPager2 with a dot indicator.
 * showEntries builds the list from a red-bag-rain bean and the session's roulette flag, stores it
 * in entries and hands it to the adapter. A main-thread Handler reposts autoScrollTask every three
 * seconds while two or more entries exist, and touch, attach and detach events cancel or restart
 * it. EntryListener reads and edits entries and adapter directly, so clicks reach
 * entryClickListener and removals refresh this same state.
 */
package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.live.fox.utils.AppContextHolder
import app.config.SessionState
import banner.BannerPagerAdapter
import com.lbz.mmzb.R
import com.live.fox.data.entity.response.RedBagRainBean
import live.kotlin.code.entity.ActivityEntryEntity

class ActivityBannerEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // 入口数据
    internal var entries: ArrayList<ActivityEntryEntity>? = null

    // 适配器
    internal var adapter: BannerPagerAdapter? = null

    private val viewPager: ViewPager2
    private val dotContainer: LinearLayout

    /** 入口点击回调 */
    var entryClickListener: EntryClickListener? = null

    /**
     * Runs on the main looper because autoScrollTask changes the pager's current item.
     */
    val scrollHandler = Handler(Looper.getMainLooper())

    //自动滚动任务
    val autoScrollTask = Runnable {
        // Advances one page and queues itself again, so paging goes on until the callbacks are
        // removed.
        viewPager.currentItem = viewPager.currentItem + 1
        restartAutoScroll()
    }
    private val intervalMillis: Long = 3000

    init {
        LayoutInflater.from(context).inflate(R.layout.view_activity_banner_entry, this, true)
        viewPager = findViewById(R.id.viewPager)
        dotContainer = findViewById(R.id.dotContainer)
    }

    private val itemListener = EntryListener(this)

    @SuppressLint("ClickableViewAccessibility")
    fun showEntries(bean: RedBagRainBean?) {
        // The order is fixed: red bag rain (type 1) first, big spin (type 2) second, so there are
        // at most two entries.
        val list = ArrayList<ActivityEntryEntity>()

        // 添加红包雨入口（如果有数据）
        if (bean != null) {
            val entity = ActivityEntryEntity()
            entity.type = 1
            entity.redBagRainBean = bean
            list.add(entity)
        }

        // 根据 rouletteFlag 判断是否显示大转盘入口
        if (SessionState.userInfo?.rouletteFlag == 1) {
            val bigSpinEntry = ActivityEntryEntity()
            bigSpinEntry.type = 2
            list.add(bigSpinEntry)
        }

        if (list.isEmpty()) {
            // An empty result hides the view and leaves entries, adapter and scrolling as they
            // were.
            setVisibility(GONE)
            return
        }

        // 有入口，显示控件
        setVisibility(VISIBLE)

        // 保存数据，通知适配器更新
        this.entries = list
        val current = this.adapter
        if (current == null) {
            val newAdapter = BannerPagerAdapter()
            this.adapter = newAdapter
            newAdapter.entries = list
            newAdapter.listener = itemListener

            // The page callback and the touch listener are attached only on this first pass, so
            // they are registered once.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicator(position)
                }
            })

            // 触摸时暂停自动滚动，松开后恢复
            viewPager.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> scrollHandler.removeCallbacks(autoScrollTask)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartAutoScroll()
                }
                // Returning false leaves the touch to the pager, so swiping still works.
                false
            }
            viewPager.adapter = newAdapter

            // 启动定时自动滚动
            restartAutoScroll()
            updateDots(list.size)
        } else {
            current.entries = list
            // A full refresh, because the new list may differ in size and order from the old one.
            current.notifyDataSetChanged()
            restartAutoScroll()
            updateDots(list.size)
        }
    }

    internal fun updateDots(count: Int) {
        val container = dotContainer
        // With one entry or none the dots are set INVISIBLE, which keeps their space in the
        // layout.
        if (count >= 2) {
            container.visibility = VISIBLE
            container.removeAllViews()
            val density = AppContextHolder.getApp().resources.displayMetrics.density
            // Each dot's side is 3dp rounded to pixels. At density 3.0 that is 9.5, truncated to
            // 9px, with a 4px margin on each side.
            val size = (3.0f * density + 0.5f).toInt()
            val params = LinearLayout.LayoutParams(size, size)
            val margin = size / 2
            params.setMargins(margin, 0, margin, 0)
            for (i in 0..<count) {
                val dot = LayoutInflater.from(
                    MutableContextWrapper(getContext())
                ).inflate(R.layout.activity_banner_indicator, null)
                container.addView(dot, params)
            }
        } else {
            container.visibility = INVISIBLE
        }
        if (count >= 2) {
            // Syncs the rebuilt dots with the pager's current page.
            updateIndicator(viewPager.getCurrentItem())
        }
    }

    internal fun restartAutoScroll() {
        val list = this.entries
        val size = list?.size ?: 0
        // Cancels first so a pending run never overlaps the new one. With fewer than two entries,
        // scrolling simply stops.
        scrollHandler.removeCallbacks(autoScrollTask)
        if (size < 2) return
        scrollHandler.removeCallbacks(autoScrollTask)
        scrollHandler.postDelayed(autoScrollTask, intervalMillis)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops reposting while detached, so the handler does not keep advancing an off-screen
        // pager.
        scrollHandler.removeCallbacks(autoScrollTask)
        super.onDetachedFromWindow()
    }

    private fun updateIndicator(position: Int) {
        val list = this.entries
        val size = list?.size ?: 0
        if (size < 2) {
            return
        }
        val container: ViewGroup = this.dotContainer
        // Page positions are reduced by the entry count: position 5 with 2 entries selects dot 1.
        val internalPos = position % size
        val n = container.childCount
        for (i in 0..<n) {
            val child = container.getChildAt(i)
            child.isSelected = (i == internalPos)
        }
    }

    /** 入口点击回调接口 */
    interface EntryClickListener {
        fun onRedBagRainClick()
        fun onBigSpinClick()
    }

    /** 单个入口的操作接口 */
    interface EntryActionListener {
        fun onEntryClick(entry: ActivityEntryEntity)
        fun onEntryRemove(entry: ActivityEntryEntity)
    }
}
