package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.r_2
import appcontext.AppContextHolder2
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.lbz.mmzb.R
import com.live.fox.utils.ImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import livedata.ObservableValue
import mb.LoadMoreRunnable
import mb.RefreshRunnable
import options.ImageRequestOptions
import pb.LoadMoreListener
import pb.RefreshListener
import transform.RoundedCornersTransform
import utils.ResourceUtils
import utils.throttleClick

fun setRefreshListeners(
    refreshLayout: SmartRefreshLayout,
    refreshListener: RefreshListener?,
    loadMoreListener: LoadMoreListener?
) {
    // Each listener is set only when non-null, so a null argument keeps the one set before.
    if (refreshListener != null) {
        refreshLayout.b0 = refreshListener
    }
    if (loadMoreListener != null) {
        refreshLayout.c0 = loadMoreListener
        // C can only become true here: once true, it stays true whatever V holds.
        refreshLayout.C = refreshLayout.C || !refreshLayout.V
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
    // With no url, the first positive id wins, in the order error, resInt, placeholder. Null or
    // non-positive ids leave the view unchanged.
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
            // placeholderResId serves as both the error and the placeholder drawable on this path.
            // errorResId is not used here.
            val requestOptions = ImageRequestOptions().error(
                ResourceUtils.getDrawable(placeholderResId)
            ).placeholder(ResourceUtils.getDrawable(placeholderResId)) as ImageRequestOptions
            val radius = cornerRadius ?: 0

            if (radius > 0) {
                // dp to px, rounded to nearest. 8 dp at density 2.75 gives 22.5, which truncates
                // to 22 px.
                val px = (radius * AppContextHolder2.getContext().resources.displayMetrics.density + 0.5f).toInt()
                requestOptions.transform(RoundedCornersTransform(px), true)
            }
            imageView.context?.let { context ->
                val requestManager = com.bumptech.glide.b_2.b(context).b(context)
                val requestBuilder: com.bumptech.glide.k_2<*>? = when {
                    resInt != null && resInt != 0 && (url.isNullOrEmpty()) -> {
                        val drawableBuilder = requestManager.j()
                        drawableBuilder
                            .B(drawableBuilder.I(resInt))
                            .A(requestOptions)
                    }
                    !url.isNullOrEmpty() -> {
                        requestManager.j()
                            .I(url)
                            .A(requestOptions)
                    }
                    else -> null
                }

                requestBuilder?.F(imageView)
            }
        } catch (ignored: Exception) {
            // 确保加载失败不会导致应用崩溃
        }
    }
}

/**
 * Null leaves the view untouched. False hides it and frees its space, and true shows it and loads
 * the rank_online drawable.
 */
fun bindOnlineRank(view: ImageView, online: Boolean?) {
    online?.let {
        view.visibility = if (it) View.VISIBLE else View.GONE
        if (it) {
            ImageLoader.loadResource(view.context, R.drawable.rank_online, view)
        }
    }
}

fun bindRefreshState(
    smartRefreshLayout: SmartRefreshLayout,
    refreshEnabled: r_2<Boolean>?,
    loadMoreEnabled: ObservableValue<Boolean>?,
    finishRefresh: ObservableValue<Boolean>?,
    finishLoadMore: r_2<Boolean>?
) {
    refreshEnabled?.let { refreshEnabled.d() }
    refreshEnabled?.let {
        val refresh = it.d()
        // A null value counts as disabled.
        smartRefreshLayout.r(refresh ?: false)
    }
    loadMoreEnabled?.let {
        val loadMore = it.d()
        smartRefreshLayout.s(loadMore ?: false)
    }

    val f = smartRefreshLayout.f
    // A null value skips this block. After either branch, k(null) is called on finishRefresh.
    if (finishRefresh != null && finishRefresh.d() != null) {
        if (!finishRefresh.d()!!) {
            // Delay is 300 ms minus the time since t1, clamped to 0..300. 120 ms elapsed gives
            // 180, and 500 ms gives 0. The shift puts it in the high 16 bits: 180 shl 16 =
            // 11796480.
            val delayed = Math.min(
                Math.max(
                    0,
                    300 - (System.currentTimeMillis() - smartRefreshLayout.t1).toInt()
                ), 300
            )
            smartRefreshLayout.k(delayed shl 16, true, false)
        } else {
            // Delay is 0 when w1 is set, else 400 ms. scale is the midpoint of p0 and r0.
            var delayed = if (smartRefreshLayout.w1) 0 else 400
            var scale = (smartRefreshLayout.p0 + smartRefreshLayout.r0) / 2f
            // Runs only when r1 is None and m(B) holds. The vice state is set before the runnable
            // is run or posted.
            if (smartRefreshLayout.r1 == RefreshState.None && smartRefreshLayout.m(smartRefreshLayout.B)) {
                val runnable =
                    RefreshRunnable(
                        smartRefreshLayout,
                        scale,
                        f
                    )
                smartRefreshLayout.setViceState(RefreshState.Refreshing)
                if (delayed > 0) {
                    smartRefreshLayout.p1.postDelayed(runnable, delayed.toLong())
                } else {
                    runnable.run()
                }
            }
        }
        finishRefresh.k(null)
    }
    if (finishLoadMore != null && finishLoadMore.d() != null) {
        if (!finishLoadMore.d()!!) {
            val delayed = Math.min(
                Math.max(
                    0,
                    300 - (System.currentTimeMillis() - smartRefreshLayout.t1).toInt()
                ), 300
            )
            smartRefreshLayout.j(delayed shl 16, false)
        } else {
            var scale = (smartRefreshLayout.q0 + smartRefreshLayout.s0) / 2f
            // Unlike refresh, this also requires !T and runs at once with no delay.
            if (smartRefreshLayout.r1 == RefreshState.None && smartRefreshLayout.m(smartRefreshLayout.C) && !smartRefreshLayout.T) {
                val runnable =
                        LoadMoreRunnable(
                        smartRefreshLayout,
                        scale,
                        f
                    )
                smartRefreshLayout.setViceState(RefreshState.Loading)
                runnable.run()
            }
        }
        finishLoadMore.k(null)
    }
}

/**
 * State 1 calls StateLayout.g. States 2 and 3 both show EMPTY, and a null message keeps the old
 * tv_empty text. Null or any other state shows CONTENT.
 */
fun setStatus(view: StateLayout, state: Int?, message: String?) {
    when (state) {
        1 -> {
            StateLayout.g(view, null, 7)
        }

        2 -> {
            view.h(Status.EMPTY, null)
            message?.let {
                view.findViewById<TextView>(R.id.tv_empty)?.text = it
            }
        }
        3 -> {
            view.h(Status.EMPTY, null)
            message?.let {
                view.findViewById<TextView>(R.id.tv_empty)?.text = it
            }
        }

        else -> {
            view.h(Status.CONTENT, null)
            view.d = true
        }
    }
}

fun setBoldText(view: TextView, bold: Boolean?) {
    // Null leaves the current typeface unchanged.
    bold?.let {
        view.typeface = Typeface.defaultFromStyle(
            if (bold) Typeface.BOLD else Typeface.NORMAL
        )
    }
}

fun setVisibleOrInvisible(view: View, visible: Boolean?) {
    // Null keeps the current visibility. False keeps the view's layout space.
    visible?.let {
        view.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
}

fun setSelectedState(view: View, selected: Boolean?) {
    selected?.let {
        view.isSelected = it
    }
}

fun setVisibilityValue(visibility: Int, view: View) {
    view.visibility = visibility
}

fun setVisibleOrGone(view: View, visible: Boolean?) {
    // Null keeps the current visibility. False also frees the view's layout space.
    visible?.let {
        view.visibility = if (it) View.VISIBLE else View.GONE
    }
}

fun View.setThrottleClick(
    listener: View.OnClickListener?
) {
    // A null listener installs nothing. Otherwise clicks pass through throttleClick, and the
    // listener receives this view.
    listener?.let {
        throttleClick {
            listener.onClick(this)
        }
    }
}
