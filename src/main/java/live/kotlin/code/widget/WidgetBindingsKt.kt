/*
 * Helpers that push nullable values onto views: refresh-layout listeners and flags, Glide image
 * loading, visibility, selection, bold text, StateLayout states and throttled clicks. Most treat a
 * null value as leaving the view unchanged. setStatus instead shows content on null, and
 * bindRefreshState turns off a flag whose value is null. The one-shot refresh and load-more values
 * are cleared after they act, so each true or false drives the layout once.
 */
@file:JvmName("WidgetBindingsKt")

package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.live.fox.utils.AppContextHolder
import com.drake.statelayout.StateLayout
import com.lbz.mmzb.R
import com.live.fox.utils.ImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import livedata.ObservableValue
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import utils.throttleClick

fun setRefreshListeners(
    refreshLayout: SmartRefreshLayout,
    refreshListener: RefreshListener?,
    loadMoreListener: LoadMoreListener?
) {
    // A null listener leaves the one already set; setting a load-more listener enables load-more.
    if (refreshListener != null) {
        refreshLayout.setOnRefreshListener(refreshListener)
    }
    if (loadMoreListener != null) {
        refreshLayout.setOnLoadMoreListener(loadMoreListener)
    }
}

@SuppressLint("CheckResult")
fun loadImage(
    imageView: ImageView,
    url: String?,
    resInt: Int?,
    placeholderResId: Int?,
    errorResId: Int?,
    cornerRadius: Int?
) {
    // Without a url the first positive of errorResId, resInt, placeholderResId is shown directly.
    if (TextUtils.isEmpty(url)) {
        if (errorResId != null && errorResId > 0) {
            imageView.setImageResource(errorResId)
        } else if (resInt != null && resInt > 0) {
            imageView.setImageResource(resInt)
        } else if (placeholderResId != null && placeholderResId > 0) {
            imageView.setImageResource(placeholderResId)
        }
    } else {
        try {
            // The placeholder drawable also stands in on error.
            val placeholder = if (placeholderResId != null && placeholderResId > 0) {
                ContextCompat.getDrawable(imageView.context, placeholderResId)
            } else {
                null
            }
            // resInt and errorResId are ignored once a url is present.
            var requestOptions = RequestOptions().error(placeholder).placeholder(placeholder)
            val radius = cornerRadius ?: 0
            // cornerRadius is in dp, rounded to whole pixels.
            if (radius > 0) {
                // Example: radius 8 at density 2.75 gives 8 × 2.75 + 0.5 = 22.5, truncated to 22
                // px. The density comes from the application context, not from the view.
                val px = (radius * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
                requestOptions = requestOptions.transform(RoundedCorners(px))
            }
            imageView.context?.let { context ->
                Glide.with(context).load(url).apply(requestOptions).into(imageView)
            }
        } catch (ignored: Exception) {
            // 确保加载失败不会导致应用崩溃
        }
    }
}

fun bindOnlineRank(view: ImageView, online: Boolean?) {
    // true shows the view and loads rank_online into it, false removes it with GONE, and null
    // changes nothing.
    online?.let {
        view.visibility = if (it) View.VISIBLE else View.GONE
        if (it) {
            ImageLoader.loadResource(view.context, R.drawable.rank_online, view)
        }
    }
}

fun bindRefreshState(
    smartRefreshLayout: SmartRefreshLayout,
    refreshEnabled: MutableLiveData<Boolean>?,
    loadMoreEnabled: ObservableValue<Boolean>?,
    finishRefresh: ObservableValue<Boolean>?,
    finishLoadMore: MutableLiveData<Boolean>?
) {
    refreshEnabled?.let {
        // A flag whose value is still null disables refresh rather than leaving it as it is.
        smartRefreshLayout.setEnableRefresh(it.value ?: false)
    }
    loadMoreEnabled?.let {
        smartRefreshLayout.setEnableLoadMore(it.value ?: false)
    }
    // false ends the running refresh (or load); true starts one with its animation when the
    // layout is idle. Either way the value is cleared so it acts once.
    if (finishRefresh != null && finishRefresh.value != null) {
        // Example: finishRefresh true while a refresh is already running (state not None) does
        // nothing, yet the value is still cleared below, so that request is dropped.
        if (!finishRefresh.value!!) {
            smartRefreshLayout.finishRefresh()
        } else if (smartRefreshLayout.state == RefreshState.None) {
            smartRefreshLayout.autoRefresh()
        }
        finishRefresh.value = null
    }
    if (finishLoadMore != null && finishLoadMore.value != null) {
        if (!finishLoadMore.value!!) {
            smartRefreshLayout.finishLoadMore()
        } else if (smartRefreshLayout.state == RefreshState.None) {
            smartRefreshLayout.autoLoadMore()
        }
        // finishLoadMore is a MutableLiveData, whose value setter must run on the main thread, so
        // this whole method must run there too.
        finishLoadMore.value = null
    }
}

fun setStatus(view: StateLayout, state: Int?, message: String?) {
    // 1 shows loading, 2 and 3 both show the empty view, and anything else, null included, shows
    // content.
    when (state) {
        1 -> {
            view.showLoading()
        }

        2 -> {
            view.showEmpty()
            message?.let {
                // A null message keeps the earlier text; if no tv_empty view is found, the message
                // is dropped.
                view.findViewById<TextView>(R.id.tv_empty)?.text = it
            }
        }
        3 -> {
            view.showEmpty()
            message?.let {
                view.findViewById<TextView>(R.id.tv_empty)?.text = it
            }
        }

        else -> {
            view.showContent()
        }
    }
}

fun setBoldText(view: TextView, bold: Boolean?) {
    bold?.let {
        // defaultFromStyle returns the default font family in that style, so any custom font on
        // the view is replaced.
        view.typeface = Typeface.defaultFromStyle(
            if (bold) Typeface.BOLD else Typeface.NORMAL
        )
    }
}

fun setVisibleOrInvisible(view: View, visible: Boolean?) {
    visible?.let {
        // INVISIBLE keeps the view's layout space, unlike setVisibleOrGone.
        view.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
}

fun setSelectedState(view: View, selected: Boolean?) {
    selected?.let {
        view.isSelected = it
    }
}

/**
 * Takes the raw visibility constant first and the view second, the reverse of the other helpers.
 */
fun setVisibilityValue(visibility: Int, view: View) {
    view.visibility = visibility
}

fun setVisibleOrGone(view: View, visible: Boolean?) {
    visible?.let {
        view.visibility = if (it) View.VISIBLE else View.GONE
    }
}

fun View.setThrottleClick(
    listener: View.OnClickListener?
) {
    // A null listener installs nothing and leaves any earlier click handling; the listener always
    // receives this view.
    listener?.let {
        throttleClick {
            listener.onClick(this)
        }
    }
}
