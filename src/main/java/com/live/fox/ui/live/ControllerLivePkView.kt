/*
 * Shows a PK match between anchors: two vertical columns of PkAnchorItemView rows, a red/blue
 * ProgressBar with an SVGA marker for team scores, and a status strip with a countdown. Callers
 * place and rebind rows from team lists (bindTeamList, arrangeTeamViews, assignTeamIds,
 * removeAnchor), change the phase (updatePkStatus, applyPkResult) and push scores
 * (applyTeamScores, applyAnchorScores). For statuses 1 to 4, a phase change pushes the status to
 * every row and disposes the three timer handles. Statuses 2 to 4 then start a one-second RxJava
 * interval sized from pkTime, pkPunishTime or drawShowSeconds, so the matching duration must be
 * set first. sortNum 1 to 4 picks the seat: odd numbers go left and even numbers go right, with 1
 * and 2 on top.
 */
package com.live.fox.ui.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.common.LivePkViewListener
import com.live.fox.common.PkRuleCallback
import com.live.fox.data.entity.PKTeamInfo
import com.live.fox.data.entity.PkNewStatus
import com.live.fox.data.entity.PkResultScoreData
import com.live.fox.data.entity.TeamInfo
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.DensityUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.http.RequestHelper
import app.screen.ScreenUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import androidx.core.view.get
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Implements OnClickListener only for the rules button, which is wired in the constructor.
 */
class ControllerLivePkView : ConstraintLayout, View.OnClickListener {

    /**
     * Every child of both columns is cast to PkAnchorItemView in the loops below, so adding any
     * other view type to them would throw ClassCastException.
     */
    private lateinit var ll_left_pk_container: LinearLayout
    private lateinit var ll_right_pk_container: LinearLayout

    private lateinit var layout_pk_progress: FrameLayout
    private lateinit var progressBar_pk: ProgressBar
    private lateinit var svgPkProgress: SVGAImageView
    private lateinit var layout_pk_status: LinearLayout
    private lateinit var layCountdown: LinearLayout
    private lateinit var tvPkGuize: TextView
    private lateinit var tvPkLinking: TextView
    private lateinit var tvPkCountdown: TextView
    private lateinit var tvPkCfTitle: TextView
    private lateinit var ivPkTitle: ImageView
    private lateinit var tv_left_team_value: TextView
    private lateinit var tv_right_team_value: TextView

    /**
     * Copied into each row created by bindTeamList, so it must be set before new anchors are
     * added.
     */
    private var anchorLiveRoom = false
    private var pkData: PkNewStatus? = null
    /**
     * Phase read by updatePkStatus and applyAnchorScores. Status 1 shows tvPkLinking, 2 counts
     * down pkTime under the title image, 3 counts down pkPunishTime under the red R.string.publish
     * title, and 4 shows the white R.string.heju title with the countdown hidden.
     */
    private var pkStatus = 0
    /**
     * pkFirst, pkFirstAnchorId and pkId are written by resetPkState and the setters and are only
     * read back through getters in this class.
     */
    private var pkFirst = false
    private var pkId = 0L
    private var pkFirstAnchorId = 0L
    /**
     * Read only at the moment updatePkStatus(2) or updatePkStatus(3) runs, so later changes do not
     * alter a countdown that is already running.
     */
    private var pkTime: Long = 0
    private var pkPunishTime: Long = 0
    /**
     * Only value 1 shows the team score texts and the progress bar; any other value hides them.
     */
    private var teamType = 0 // pk 模式
    /**
     * Length of the status-4 timer; applyPkResult sets it, defaulting to 10 when the result omits
     * it.
     */
    private var drawShowSeconds: Long = 0


    /**
     * Each handle is disposed before a new phase timer starts and in clearPkViews. In this class
     * they are assigned only through their setters.
     */
    private var pkDisposable: Disposable? = null
    private var cfDisposable: Disposable? = null
    private var drawShowDisposable: Disposable? = null

    // Set once the progress animation has been parsed
    @JvmField
    var videoItem: SVGAVideoEntity? = null


    companion object {
        const val ZERO = 0

    }

    /**
     * Delegates with null attributes, so no XML attributes reach the layout.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Inflates the layout into this view and caches its children. Both team scores start at "0"
     * and the bar starts at half of max, so the display is even before any score arrives.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_live_pk, this, true)
        ll_left_pk_container = findViewById(R.id.ll_left_pk_controller)
        ll_right_pk_container = findViewById(R.id.ll_right_pk_controller)

        layout_pk_progress = findViewById(R.id.layout_pk_progress)
        progressBar_pk = findViewById(R.id.progressBar_pk)
        svgPkProgress = findViewById(R.id.svgPkProgress)
        layout_pk_status = findViewById(R.id.layout_pk_status)
        layCountdown = findViewById(R.id.layCountdown)

        tvPkGuize = findViewById(R.id.tvPkGuize)
        tvPkGuize.setOnClickListener(this)
        tvPkLinking = findViewById(R.id.tvPkLinking)
        tvPkCountdown = findViewById(R.id.tvPkCountdown)
        ivPkTitle = findViewById(R.id.ivPkTitle)
        tvPkCfTitle = findViewById(R.id.tvPkCfTitle)
        tv_left_team_value = findViewById(R.id.tv_left_team_value)
        tv_left_team_value.text = "0"
        tv_right_team_value = findViewById(R.id.tv_right_team_value)
        tv_right_team_value.text = "0"
        val parser = SVGAParser(ActivityUtils.getContext())
        // The parsed animation goes to PkSvgaCallback, which receives this view; videoItem stays
        // null until it is set.
        parser.decodeFromAssets("pk_progress_red.svga", PkSvgaCallback(this), null)
        progressBar_pk.progressDrawable = resources.getDrawable(R.drawable.pk_progressbar_red_blue, getContext().theme)
        // With max 100 this gives 50, the neutral point that applyTeamScores also uses.
        progressBar_pk.progress = progressBar_pk.max / 2
    }

    // Formats seconds as mm:ss
    fun formatCountdown(seconds: Long): String {
        // Minutes wrap modulo 60, so hours are dropped: 3725 seconds gives 62 % 60 = 2 minutes and
        // 5 seconds, shown as "02:05".
        return String.format("%02d:%02d", seconds / 60 % 60, seconds % 60)
    }

    /**
     * Must run before updatePkStatus(2) or (3), because those calls read the durations to size
     * their timers.
     */
    fun setPkTimes(pkTime: Long, pkPunishTime: Long) {
        this.pkTime = pkTime
        this.pkPunishTime = pkPunishTime
    }

    /**
     * Clears pkFirst and records the anchor and PK ids; it does not touch any views or timers.
     */
    fun resetPkState(anchorID: Long, pk_id: Long) {
        pkFirst = false
        pkFirstAnchorId = anchorID
        pkId = pk_id
    }

    /**
     * Applies a phase to every row, to the team score widgets (only when teamType is 1) and to the
     * status strip. Values other than 1 to 4 still reach the rows but leave the timers and strip
     * unchanged.
     */
    fun updatePkStatus(mode: Int) {
        Log.e("PK ROOM", "---------pkStatus:$mode")
        pkStatus = mode
        for (i in 0 until ll_left_pk_container.childCount) {
            val view = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
            view.resetPkState(pkStatus)
        }
        for (i in 0 until ll_right_pk_container.childCount) {
            val view = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
            view.resetPkState(pkStatus)
        }
        // Team scores and the progress marker exist only in teamType 1; every other mode hides all
        // four widgets.
        if (teamType == 1) {
            progressBar_pk.visibility = View.VISIBLE
            svgPkProgress.visibility = View.VISIBLE
            tv_left_team_value.visibility = View.VISIBLE
            tv_right_team_value.visibility = View.VISIBLE
            when (pkStatus) {
                1 -> {
                    tv_left_team_value.text = "0"
                    tv_right_team_value.text = "0"
                    progressBar_pk.progress = progressBar_pk.max / 2
                    // Status 1 resets both scores and the bar to the midpoint and hides the
                    // marker, so a new match starts level.
                    svgPkProgress.visibility = View.GONE
                }


                2, 3, 4 -> {
                    // Places the marker at the bar's current fraction of screen width, shifted
                    // left by 120dp. For example, a 1080px screen with progress 50 of 100 gives
                    // 540px minus dp2px(120).
                    svgPkProgress.x =
                        getScreenWidth() * 1.0f * progressBar_pk.progress / progressBar_pk.max - DensityUtils.dp2px(
                            120f
                        )
                    // The animation starts only if it is not already running, so repeated status-2
                    // updates do not restart it from frame 0.
                    if (pkStatus == 2) {
                        if (!svgPkProgress.isAnimating) {
                            svgPkProgress.visibility = View.VISIBLE
                            svgPkProgress.setVideoItem(videoItem)
                            svgPkProgress.stepToFrame(0, true)
                        }
                    } else {
                        // Statuses 3 and 4 freeze the marker. Whether the last frame is cleared
                        // depends on the view's clearsAfterStop setting.
                        svgPkProgress.stopAnimation(svgPkProgress.clearsAfterStop)
                    }
                }
            }
        } else {
            tv_left_team_value.visibility = View.GONE
            tv_right_team_value.visibility = View.GONE
            progressBar_pk.visibility = View.GONE
            svgPkProgress.visibility = View.GONE
        }
        when (pkStatus) {
            1 -> {
                layCountdown.visibility = View.GONE
                tvPkLinking.visibility = View.VISIBLE
                // Each branch disposes all three handles first, so that at most one phase timer is
                // running.
                pkDisposable?.dispose()
                cfDisposable?.dispose()
                drawShowDisposable?.dispose()
                tvPkCountdown.text = ""
            }

            2 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.GONE
                ivPkTitle.visibility = View.VISIBLE
                tvPkCountdown.visibility = View.VISIBLE
                pkDisposable?.dispose()
                cfDisposable?.dispose()
                drawShowDisposable?.dispose()
                // interval emits 0, 1, 2… starting at once, and take(1 + pkTime) keeps pkTime + 1
                // ticks. For example, pkTime 300 gives 301 ticks covering 300 seconds, which lets
                // the final zero value be shown.
                Observable.interval(0, 1, TimeUnit.SECONDS).take(1 + pkTime).map(
                    PkTimeMapper(
                        0,
                        PkCountdownLambda(pkTime)
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(PkTimerObserver(this))
            }


            3 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.VISIBLE
                tvPkCfTitle.setTextColor(Color.parseColor("#F20A23"))
                tvPkCfTitle.text = context.getString(R.string.publish)
                ivPkTitle.visibility = View.GONE
                tvPkCountdown.visibility = View.VISIBLE
                pkDisposable?.dispose()
                cfDisposable?.dispose()
                drawShowDisposable?.dispose()
                // Same shape as status 2, but sized by pkPunishTime and handled by the second
                // mapper and PkCountdownObserver.
                Observable.interval(
                    0, 1, TimeUnit.SECONDS
                ).take(1 + pkPunishTime).map(
                    PkTimeMapperSecond(
                        0,
                        PkCountdownLambdaSecond(pkPunishTime)
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(PkCountdownObserver(this))
            }


            4 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.VISIBLE
                tvPkCfTitle.setTextColor(Color.parseColor("#ffffff"))
                tvPkCfTitle.text = context.getString(R.string.heju)
                ivPkTitle.visibility = View.GONE
                // The countdown text is hidden here, but the timer still runs for drawShowSeconds
                // + 1 ticks and feeds PkDrawShowObserver.
                tvPkCountdown.visibility = View.GONE
                pkDisposable?.dispose()
                cfDisposable?.dispose()
                drawShowDisposable?.dispose()

                Observable.interval(
                    0, 1, TimeUnit.SECONDS
                )
                    .take(1 + drawShowSeconds).map(
                        PkTimeMapper(
                            1,
                            PkCountdownLambdaThird(drawShowSeconds)
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PkDrawShowObserver(this))
            }
        }
    }

    /**
     * Rebinds each team's row and moves rows whose seat (sortNum) changed. A null list does
     * nothing. A non-null list must contain a sortNum 1 entry, or first throws
     * NoSuchElementException.
     */
    fun arrangeTeamViews(pkTeamList: ArrayList<TeamInfo>?) {
        if (pkTeamList != null) {

            val one = pkTeamList.first { it.sortNum == 1 }
            // Red is team 1 and blue is team 2 unless the sortNum 1 team has teamId 2, which swaps
            // them. Any other teamId keeps the defaults.
            var redTeamId = 1
            var blueTeamId = 2
            if (one.teamId != 1) {
                if (one.teamId == 2) {
                    redTeamId = 2
                    blueTeamId = 1
                }
            }

            // Both colour ids are written into every TeamInfo before it is bound, so each row can
            // tell which side is red.
            for (teamInfo in pkTeamList) {
                teamInfo.redTeamId = redTeamId
                teamInfo.blueTeamId = blueTeamId
                var controllerRight: PkAnchorItemView? = null
                var indexOfControllerRight = -1
                // A match is a row showing this anchor under a different sortNum, meaning the
                // anchor changed seat. The right column is searched before the left.
                for (indexRight in 0 until ll_right_pk_container.childCount) {
                    val view = ll_right_pk_container.getChildAt(indexRight) as PkAnchorItemView
                    if (view.getAnchorId() == teamInfo.anchorId
                        && view.getSortNum() != teamInfo.sortNum) {
                        indexOfControllerRight = indexRight
                        controllerRight = view
                        break
                    }
                }
                var controllerLeft: PkAnchorItemView? = null
                var indexOfControllerLeft = -1
                for (indexLeft in 0 until ll_left_pk_container.childCount) {
                    val view = ll_left_pk_container.getChildAt(indexLeft) as PkAnchorItemView
                    if (view.getAnchorId() == teamInfo.anchorId
                        && view.getSortNum() != teamInfo.sortNum) {
                        indexOfControllerLeft = indexLeft
                        controllerLeft = view
                        break
                    }
                }
                // The right-column row is rebound first and then moved. sortNum 1 and 3 move it to
                // the top or second slot on the left. sortNum 2 and 4 reorder it within the right
                // column.
                if (indexOfControllerRight != -1) {
                    val view =
                        ll_right_pk_container[indexOfControllerRight] as PkAnchorItemView
                    view.bind(teamType, teamInfo)
                    when (teamInfo.sortNum) {
                        1 -> {
                            // weightSum follows the child count (minus one on the source column,
                            // plus one on the target), so rows of weight 1 keep filling each
                            // column evenly.
                            ll_right_pk_container.weightSum =
                                ll_right_pk_container.childCount - 1f
                            ll_right_pk_container.removeView(controllerRight)
                            ll_left_pk_container.weightSum =
                                ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(controllerRight, 0)
                        }

                        2 -> {
                            ll_right_pk_container.removeView(controllerRight)
                            ll_right_pk_container.addView(controllerRight, 0)
                        }

                        3 -> {
                            ll_right_pk_container.weightSum =
                                ll_right_pk_container.childCount - 1f
                            ll_right_pk_container.removeView(controllerRight)
                            ll_left_pk_container.weightSum =
                                ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(controllerRight, 1)
                        }

                        4 -> {
                            ll_right_pk_container.removeView(controllerRight)
                            ll_right_pk_container.addView(controllerRight, 1)
                        }
                    }
                } else if (indexOfControllerLeft != -1) {
                    val view =
                        ll_left_pk_container[indexOfControllerLeft] as PkAnchorItemView
                    view.bind(teamType, teamInfo)
                    if (teamInfo.sortNum == 2) {
                        ll_left_pk_container.weightSum = ll_left_pk_container.childCount - 1f
                        ll_left_pk_container.removeView(controllerLeft)
                        ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                        ll_right_pk_container.addView(controllerLeft, 0)
                    } else if (teamInfo.sortNum == 4) {
                        ll_left_pk_container.weightSum = ll_left_pk_container.childCount - 1f
                        ll_left_pk_container.removeView(controllerLeft)
                        ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                        ll_right_pk_container.addView(controllerLeft, 1)
                    }
                } else {
                    val indexOfControllerRight = indexOfRightAnchor(teamInfo.anchorId)
                    val indexOfControllerLeft = indexOfLeftAnchor(teamInfo.anchorId)
                    if (indexOfControllerRight != -1) {
                        (ll_right_pk_container[indexOfControllerRight] as PkAnchorItemView).bind(teamType, teamInfo)
                    }
                    if (indexOfControllerLeft != -1) {
                        (ll_left_pk_container[indexOfControllerLeft] as PkAnchorItemView).bind(teamType, teamInfo)
                    }
                }
            }
        }
    }

    /**
     * Linear scan returning the first row whose anchor id matches, or -1 when none does.
     * indexOfRightAnchor does the same for the right column.
     */
    fun indexOfLeftAnchor(anchorId: Long): Int {
        for (i in 0 until ll_left_pk_container.childCount) {
            if ((ll_left_pk_container.getChildAt(i) as PkAnchorItemView).getAnchorId() == anchorId) {
                return i
            }
        }
        return -1
    }

    fun indexOfRightAnchor(anchorId: Long): Int {
        for (i in 0 until ll_right_pk_container.childCount) {
            if ((ll_right_pk_container.getChildAt(i) as PkAnchorItemView).getAnchorId() == anchorId) {
                return i
            }
        }
        return -1
    }


    /**
     * The accessors below expose cached views and state unchanged. Swapping a view reference
     * through a setter only changes which view this class updates; it does not change the inflated
     * layout.
     */
    fun getCFDisposable(): Disposable? {
        return cfDisposable
    }

    fun getDrawShowDisposable(): Disposable? {
        return drawShowDisposable
    }

    fun getDrawShowSeconds(): Long {
        return drawShowSeconds
    }

    fun getIvPkTitle(): ImageView {
        return ivPkTitle
    }

    fun getLayCountdown(): LinearLayout {
        return layCountdown
    }

    fun getLayout_pk_progress(): FrameLayout {
        return layout_pk_progress
    }

    fun getLayout_pk_status(): LinearLayout {
        return layout_pk_status
    }

    fun getLl_left_pk_container(): LinearLayout {
        return ll_left_pk_container
    }

    fun getLl_right_pk_container(): LinearLayout {
        return ll_right_pk_container
    }

    fun getPkData(): PkNewStatus? {
        return pkData
    }

    fun getPkDisposable(): Disposable? {
        return pkDisposable
    }

    fun getPkFirst(): Boolean {
        return pkFirst
    }

    fun getPkFirstAnchorId(): Long {
        return pkFirstAnchorId
    }

    fun getPkId(): Long {
        return pkId
    }

    fun getPkPunishTime(): Long {
        return pkPunishTime
    }

    fun getPkStatus(): Int {
        return pkStatus
    }

    fun getPkTime(): Long {
        return pkTime
    }

    fun getProgressBar_pk(): ProgressBar {
        return progressBar_pk
    }

    fun getScreenWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    fun getSvgPkProgress(): SVGAImageView {
        return svgPkProgress
    }

    fun getTeamType(): Int {
        return teamType
    }

    fun getTvPkCfTitle(): TextView {
        return tvPkCfTitle
    }

    fun getTvPkCountdown(): TextView {
        return tvPkCountdown
    }

    fun getTvPkGuize(): TextView {
        return tvPkGuize
    }

    fun getTvPkLinking(): TextView {
        return tvPkLinking
    }

    fun getTv_left_team_value(): TextView {
        return tv_left_team_value
    }

    fun getTv_right_team_value(): TextView {
        return tv_right_team_value
    }


    /**
     * Handed to every row created in bindTeamList, so it should be set before anchors are added.
     * onClick also casts it to LivePkViewListener.
     */
    var onPkControllerListener: PkControllerListener? = null
        private set

    /**
     * Declares no members. Any implementation given to this view must also be a
     * LivePkViewListener, or tapping the rules button throws ClassCastException.
     */
    interface PkControllerListener {

    }


    fun setAnchorLiveRoom(anchorLiveRoom: Boolean) {
        this.anchorLiveRoom = anchorLiveRoom
    }

    fun setCFDisposable(cfDisposable: Disposable?) {
        this.cfDisposable = cfDisposable
    }

    fun setDrawShowDisposable(drawShowDisposable: Disposable?) {
        this.drawShowDisposable = drawShowDisposable
    }

    fun setDrawShowSeconds(drawShowSeconds: Long) {
        this.drawShowSeconds = drawShowSeconds
    }

    fun setIvPkTitle(ivPkTitle: ImageView) {
        this.ivPkTitle = ivPkTitle
    }

    fun setLayCountdown(layCountdown: LinearLayout) {
        this.layCountdown = layCountdown
    }

    fun setLayout_pk_progress(layout_pk_progress: FrameLayout) {
        this.layout_pk_progress = layout_pk_progress
    }

    fun setLayout_pk_status(layout_pk_status: LinearLayout) {
        this.layout_pk_status = layout_pk_status
    }

    /**
     * Replacing a column changes where every lookup, bind and score update runs from then on.
     */
    fun setLl_left_pk_container(left_pk_container: LinearLayout) {
        this.ll_left_pk_container = left_pk_container
    }

    fun setLl_right_pk_container(right_pk_container: LinearLayout) {
        this.ll_right_pk_container = right_pk_container
    }

    fun setOnPkControllerListen(onPkControllerListener: PkControllerListener?) {
        this.onPkControllerListener = onPkControllerListener
    }

    fun setPkData(pkData: PkNewStatus?) {
        this.pkData = pkData
    }

    fun setPkDisposable(pkDisposable: Disposable?) {
        this.pkDisposable = pkDisposable
    }

    fun setPkFirst(pkFirst: Boolean) {
        this.pkFirst = pkFirst
    }

    fun setPkFirstAnchorId(pkFirstAnchorId: Long) {
        this.pkFirstAnchorId = pkFirstAnchorId
    }

    fun setPkId(pkId: Long) {
        this.pkId = pkId
    }

    fun setPkPunishTime(pkPunishTime: Long) {
        this.pkPunishTime = pkPunishTime
    }

    fun setPkStatus(pkStatus: Int) {
        this.pkStatus = pkStatus
    }


    fun setPkTime(pkTime: Long) {
        this.pkTime = pkTime
    }

    fun setProgressBar_pk(progressBar_pk: ProgressBar) {
        this.progressBar_pk = progressBar_pk
    }

    fun setSvgPkProgress(svgPkProgress: SVGAImageView) {
        this.svgPkProgress = svgPkProgress
    }

    fun setTeamType(teamType: Int) {
        this.teamType = teamType
    }

    fun setTvPkCfTitle(tvPkCfTitle: TextView) {
        this.tvPkCfTitle = tvPkCfTitle
    }

    fun setTvPkCountdown(tvPkCountdown: TextView) {
        this.tvPkCountdown = tvPkCountdown
    }

    fun setTvPkGuize(tvPkGuize: TextView) {
        this.tvPkGuize = tvPkGuize
    }

    fun setTvPkLinking(tvPkLinking: TextView) {
        this.tvPkLinking = tvPkLinking
    }

    fun setTv_left_team_value(tv_left_team_value: TextView) {
        this.tv_left_team_value = tv_left_team_value
    }

    fun setTv_right_team_value(tv_right_team_value: TextView) {
        this.tv_right_team_value = tv_right_team_value
    }

    /**
     * Removes the anchor's row, checking the left column first and then the right. It resets that
     * column's weightSum to 1 and then calls arrangeTeamViews with the updated list so that
     * remaining rows can change seat. With two left rows, removing one leaves weightSum 1 with one
     * row of weight 1, which fills the column.
     */
    fun removeAnchor(info: PKTeamInfo) {
        val indexOfLeft = indexOfLeftAnchor(info.anchorId)
        val indexOfRight = indexOfRightAnchor(info.anchorId)
        if (indexOfLeft != -1) {
            ll_left_pk_container.weightSum = 1f
            ll_left_pk_container.removeViewAt(indexOfLeft)
        } else if (indexOfRight != -1) {
            ll_right_pk_container.weightSum = 1f
            ll_right_pk_container.removeViewAt(indexOfRight)
        }
        arrangeTeamViews(info.pkTeamList)
    }

    /**
     * Stores the mode and room flag, rearranges existing rows first, and then creates rows only
     * for anchors not already shown in either column.
     */
    fun bindTeamList(pkTeamList: ArrayList<TeamInfo>?, pkMode: Int, isOwnLiveRoom: Boolean) {

        this.teamType = pkMode
        this.anchorLiveRoom = isOwnLiveRoom
        arrangeTeamViews(pkTeamList)
        pkTeamList?.forEach { teamInfo ->
            val indexOfLeft = indexOfLeftAnchor(teamInfo.anchorId)
            val indexOfRight = indexOfRightAnchor(teamInfo.anchorId)
            if (indexOfLeft == -1 && indexOfRight == -1) {
                val anchor =
                    PkAnchorItemView(context, null).apply {
                        // The anchor id is stored as the tag, and the room flag and listener are
                        // copied in at creation, so later changes to either do not reach existing
                        // rows.
                        this.tag = teamInfo.anchorId
                        setAnchorLiveRoom(this@ControllerLivePkView.anchorLiveRoom)
                        setOnPkControllerListen(this@ControllerLivePkView.onPkControllerListener)
                    }
                // Zero height with weight 1 lets the rows share their column's height according to
                // weightSum.
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                    )

                when (teamInfo.sortNum) {
                    1 -> {
                        // Each column holds at most two rows. When the target column already has
                        // two, the new row is not added.
                        if (ll_left_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 左上")
                            // anchorMe is true only for the sortNum 1 seat (top left); every other
                            // seat sets it false.
                            anchor.anchorMe = true
                            ll_left_pk_container.weightSum = ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(anchor, 0, params)
                        }
                    }

                    2 -> {
                        if (ll_right_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 右上")
                            anchor.anchorMe = false
                            ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                            ll_right_pk_container.addView(anchor, 0, params)
                        }
                    }

                    3 -> {
                        if (ll_left_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 左下")
                            anchor.anchorMe = false
                            ll_left_pk_container.weightSum = ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(anchor, 1, params)
                        }
                    }

                    4 -> {
                        if (ll_right_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 右下")
                            anchor.anchorMe = false
                            ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                            ll_right_pk_container.addView(anchor, 1, params)
                        }
                    }
                }
                // Binds the team data and mute state after the row is placed.
                anchor.bind(teamType, teamInfo)
                anchor.updateVoiceIcon(teamInfo.banStatus)
            }
        }
    }

    /**
     * Updates the voice icon on the first row found, checking left before right. An anchor with no
     * row is ignored.
     */
    fun updateAnchorBanStatus(banStatus: Int, anchorId: Long) {
        val indexOfLeft = indexOfLeftAnchor(anchorId)
        val indexOfRight = indexOfRightAnchor(anchorId)
        if (indexOfLeft != -1) {
            (ll_left_pk_container[indexOfLeft] as PkAnchorItemView).updateVoiceIcon(
                banStatus
            )
        } else if (indexOfRight != -1) {
            (ll_right_pk_container[indexOfRight] as PkAnchorItemView).updateVoiceIcon(
                banStatus
            )
        }
    }

    /**
     * A result with status 2 ends the round: drawFlag 1 switches to status 4 with drawShowSeconds
     * defaulting to 10, and anything else switches to status 3 with pkPunishTime defaulting to 10.
     * Any other status only sets pkStatus to 2, without refreshing the views or starting a timer.
     * Scores are applied after the status, so rows receive the new phase.
     */
    fun applyPkResult(pkScore: PkResultScoreData) {
        if (pkScore.status == 2) {
            val drawFlag = pkScore.drawFlag
            if (drawFlag != null && drawFlag == 1) {
                drawShowSeconds = pkScore.drawShowSeconds ?: 10L
                updatePkStatus(4)
            } else {
                pkPunishTime = pkScore.pkPunishSeconds ?: 10L
                updatePkStatus(3)
            }
        } else {
            pkStatus = 2
        }
        applyTeamScores(pkScore.teamMap)
        applyAnchorScores(pkScore.pkNewStatusMap)
    }

    /**
     * Looks up each row's score by its anchor id as a string. A missing rank becomes 0 and a
     * missing result becomes -1. Rows with no entry keep their previous values.
     */
    fun applyAnchorScores(pkNewStatusMap: Map<String, PkResultScoreData.ScoreInfo>) {
        for (i in 0 until ll_left_pk_container.childCount) {
            val view = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
            val scoreInfo = pkNewStatusMap[view.getAnchorId().toString()]
            if (scoreInfo != null) {
                view.updateResult(
                    pkStatus,
                    scoreInfo.anchorScore,
                    scoreInfo.anchorRank ?: 0,
                    scoreInfo.result ?: -1
                )
            }
        }
        for (i in 0 until ll_right_pk_container.childCount) {
            val view = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
            val scoreInfo = pkNewStatusMap[view.getAnchorId().toString()]
            if (scoreInfo != null) {
                view.updateResult(
                    pkStatus,
                    scoreInfo.anchorScore,
                    scoreInfo.anchorRank ?: 0,
                    scoreInfo.result ?: -1
                )
            }
        }
    }

    /**
     * The team of the top-left row decides which map entry is shown on the left, so the left
     * column must hold at least one row. With no row, the null child fails the cast.
     */
    fun applyTeamScores(teamMap: Map<String, PkResultScoreData.TeamScoreInfo>) {
        val leftTeamId =
            (ll_left_pk_container.getChildAt(0) as PkAnchorItemView).info
                ?.teamId
        var leftValue = 0
        var rightValue = 0
        // A left team id of 1 puts team "1" on the left. Any other id, including a missing one,
        // puts team "2" on the left. A missing team score counts as 0.
        if (leftTeamId != null && leftTeamId == 1) {
            leftValue = teamMap["1"]?.teamScore ?: 0
            rightValue = teamMap["2"]?.teamScore ?: 0
        } else {
            leftValue = teamMap["2"]?.teamScore ?: 0
            rightValue = teamMap["1"]?.teamScore ?: 0
        }
        tv_left_team_value.text = leftValue.toString()
        tv_right_team_value.text = rightValue.toString()
        var last = progressBar_pk.max / 2
        // The bar moves one unit per point of difference from the midpoint and is clamped to
        // 15%–85% of max. With max 100, scores of 30 (left) and 50 (right) give 50 − 20 = 30.
        // Scores of 0 and 80 give −30, which clamps to 15.
        if (leftValue != rightValue) {
            val offset = rightValue - leftValue
            last = progressBar_pk.max / 2 - offset
            Log.e("Pk room", "PK $last")
            if (last > progressBar_pk.max * 85 / 100) {
                last = progressBar_pk.max * 85 / 100
            }
            if (last < progressBar_pk.max * 15 / 100) {
                last = progressBar_pk.max * 15 / 100
            }
        }
        progressBar_pk.progress = last
        // The marker is repositioned with the same formula as in updatePkStatus, so it follows the
        // bar.
        svgPkProgress.x = getScreenWidth() * 1.0f * last / (progressBar_pk.max) - DensityUtils.dp2px(120f)
    }

    /**
     * Removes every row and stops all three timers. pkStatus, the durations and the score texts
     * are left unchanged.
     */
    fun clearPkViews() {
        ll_left_pk_container.removeAllViews()
        ll_right_pk_container.removeAllViews()

        pkDisposable?.dispose()
        cfDisposable?.dispose()
        drawShowDisposable?.dispose()
    }


    /**
     * Takes teamType from info and assigns the red and blue ids with the same rule as
     * arrangeTeamViews, including the required sortNum 1 entry. Rows are rebound in place and
     * never moved, added or removed.
     */
    fun assignTeamIds(info: PKTeamInfo) {
        teamType = info.teamType
        val pkTeamList = info.pkTeamList
        if (pkTeamList != null) {
            var blueId: Int
            var redId = 1
            blueId = 2
            val firstTeamInfo = pkTeamList.first { it.sortNum == 1 }
            if (firstTeamInfo.teamId != 1) {
                if (firstTeamInfo.teamId == 2) {
                    redId = 2
                    blueId = 1
                }
            }
            for (teamInfo in info.pkTeamList) {
                teamInfo.redTeamId = redId
                teamInfo.blueTeamId = blueId
                val indexOfLeft = indexOfLeftAnchor(teamInfo.anchorId)
                val indexOfRight = indexOfRightAnchor(teamInfo.anchorId)
                // An anchor present in both columns is rebound in both; an anchor with no row is
                // skipped.
                if (indexOfLeft != -1) {
                    (ll_left_pk_container[indexOfLeft] as PkAnchorItemView).bind(
                        teamType,
                        teamInfo
                    )
                }
                if (indexOfRight != -1) {
                    (ll_right_pk_container[indexOfRight] as PkAnchorItemView).bind(
                        teamType,
                        teamInfo
                    )
                }
            }
        }
    }

    /**
     * Only the rules button is handled, and nothing happens when no listener is set. Otherwise a
     * loading indicator is shown on the listener's fragment, and the PK config is requested from
     * "/live-recreation/pk/new/config" with the common parameters. PkRuleCallback receives the
     * listener and the button.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvPkGuize -> {
                val listener = onPkControllerListener
                if (listener != null) {
                    // Requests the PK rules and shows them from the rule button
                    val ruleView = tvPkGuize
                    val pkListener = listener as LivePkViewListener
                    pkListener.fragment.showLoading()
                    val callback = PkRuleCallback(pkListener, ruleView)
                    RequestHelper.request(
                        "",
                        android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/pk/new/config"),
                        RequestHelper.commonParams(),
                        callback
                    )
                }
            }
        }
    }
}
