package live.kotlin.code.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.live.bw.R
import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.data.entity.BigSpinTimesConfig
import com.live.fox.databinding.ViewBigSpinBinding
import com.live.fox.ui.dialog.BigSpinWinDialog
import com.live.fox.ui.dialog.showCustomDialog
import com.live.fox.utils.MoneyFormatUtils
import userdata.UserLiveDataHolder
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinPrizeEntity
import live.kotlin.code.viewmodel.BigSpinViewModel
import live.kotlin.code.widget.BigSpinView

/**
 * Big Spin Dialog
 * Structure: Fragment (extends BbBottomSheetDialogFragment) -> View (ViewBigSpinBinding) -> with AnimationDrawable + BigSpinView
 *
 * Core Features:
 * 1. Switch between free spin and coin spin via tabs
 * 2. Manage free spin & coin spin logic via BigSpinViewModel
 * 3. Spin start / result callback via BigSpinView.OnSpinFinishListener
 */
class BigSpinDialog(
    private val liveId: Long? = null,
    private val freeSpinList: List<BigSpinEntity>? = null,         // Free spin data list
    private val coinSpinEntity: BigSpinCoinEntity? = null          // Coin spin data entity (internal rouletteList)
) : BbBottomSheetDialogFragment<ViewBigSpinBinding>() {

    // Bind ViewModel (scope: Fragment)
    lateinit var mViewmodel: BigSpinViewModel

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Handles the spin button and the end of a spin on both wheels
    val spinListener = object : BigSpinView.OnSpinFinishListener {
        override fun onSpinClick(isFree: Boolean) {
            if (isFree) {
                mViewmodel.playFreeRoulette()
            } else {
                val freeCount = mViewmodel.bindCurCoinSpin.value?.freeCount ?: 0
                // The cost confirmation appears only on the first paid spin and only when no free
                // plays remain on the coin wheel. A null freeCount counts as 0 and therefore also
                // asks for confirmation.
                if (mViewmodel.firstCoinPay && freeCount == 0) {
                    // First paid spin: confirm the total coin cost before playing
                    val times = mViewmodel.curTimeConfig?.times ?: 0
                    val coin = mViewmodel.curCoinConfig?.coin ?: 0
                    // The total cost is rounds times coin per round. For example, 10 rounds at 20
                    // coins each shows 200.
                    val totalCoin = times * coin
                    val tips = String.format(getString(R.string.big_spin_pay_tips), totalCoin.toString())
                    showCustomDialog(
                        requireActivity(), tips, "", "",
                        { _, dialog -> dialog.dismiss() },
                        { _, dialog ->
                            // The confirm dialog closes first, and only then does the paid spin
                            // start. Cancelling closes it without spinning.
                            dialog.dismiss()
                            mViewmodel.playGoldCoinRoulette()
                        },
                        false, true
                    )
                } else {
                    mViewmodel.playGoldCoinRoulette()
                }
            }
        }

        override fun onSpinEnd(winDatas: List<BigSpinPrizeEntity>, isFree: Boolean) {
            LogUtils.d("w_bigSpin onSpinEnd")
            // The spin can finish after the dialog is gone. Returning here keeps the binding, the
            // view model and the win dialog from being touched once it is detached or hidden.
            if (!isAdded || !isShowing()) return
            LogUtils.d("w_bigSpin onSpinEnd after return")
            // Clears the in-progress flag so the next spin click is handled.
            mViewmodel.isPlaySpin = false
            if (mViewmodel.bindAnimShow.value == true) {
                // The start is posted so it runs on the view's message queue rather than
                // immediately.
                binding.ivLightAnim.post {
                    (binding.ivLightAnim.drawable as AnimationDrawable).start()
                }
            }
            if (isAdded && isShowing()) {
                activity?.supportFragmentManager?.let {
                    BigSpinWinDialog(winDatas).show(it, "BigSpinWinDialog")
                }
            }
            if (isFree) {
                val freeCount = mViewmodel.bindCurFreeSpin.value?.freeCount ?: 0
                // When all plays on the current free wheel are used, it advances only to a next
                // wheel that has prizes. Otherwise the tip switches to "GO" at a larger text size.
                if (freeCount == 0) {
                    // Move on to the next free spin wheel, or show GO when none is left
                    val nextIndex = mViewmodel.curFreeSpinIndex + 1
                    val nextSpin = mViewmodel.bindFreeSpinData.value?.getOrNull(nextIndex)
                    if (nextSpin != null && !nextSpin.prizeList.isNullOrEmpty()) {
                        mViewmodel.curFreeSpinIndex = nextIndex
                        mViewmodel.bindCurFreeSpin.value = nextSpin
                    } else {
                        mViewmodel.bindFreeSpinTxtSize.value = 26f
                        mViewmodel.bindFreeSpinCountTip.value = "GO"
                    }
                } else {
                    mViewmodel.bindFreeSpinCountTip.value =
                        String.format(getString(R.string.big_spin_free_count), freeCount.toString())
                }
            } else {
                // The coin wheel's tip is rebuilt from its remaining free count, with 0 when
                // unknown.
                mViewmodel.updateCoinGoText(mViewmodel.bindCurCoinSpin.value?.freeCount ?: 0)
            }
            // Refresh the displayed balance
            UserLiveDataHolder.userData.value?.let { user ->
                mViewmodel.curGoldCoin = user.goldCoin
                mViewmodel.bindBalance.value =
                    MoneyFormatUtils.formatBalance(MoneyFormatUtils.westMoney(user.goldCoin))
            }
        }
    }

    /*────────────────────────────── Core View Initialization ──────────────────────────────*/
    override fun initView() {
        // 1. Initialize ViewModel & bind scope
        mViewmodel = ofScopeFragment(BigSpinViewModel::class.java)
        mViewmodel.mLiveId = liveId
        addLoadingObserve(mViewmodel)

        // 2. Bind ViewModel to View
        binding.viewModel = mViewmodel

        // 3. Initialize basic requests
        mViewmodel.requestUserBalance()        // Request user balance
        mViewmodel.requestBigSpinRule()        // Request lucky wheel rules

        // 4. Tab initialization logic (show tab based on data; center if only one exists)
        val freeCount = freeSpinList?.size ?: 0
        val coinCount = coinSpinEntity?.rouletteList?.size ?: 0
        mViewmodel.bindShowTwoTab.value = freeCount > 0 && coinCount > 0  // Show both tabs if both exist
        // True when exactly one of the two lists has entries. When both are empty, neither tab
        // flag is set.
        mViewmodel.bindShowOneTab.value = (freeCount > 0 && coinCount == 0) || (freeCount == 0 && coinCount > 0) // Center if only one exists

        // Set text & active tab based on data
        if (freeCount > 0 && coinCount == 0) {
            binding.tvTab.text = AppContextHolder.getContext()?.getString(R.string.big_spin_free) ?: ""
        } else if (freeCount == 0 && coinCount > 0) {
            // Position 1 selects the coin tab. A free-only setup keeps the view model's initial
            // position.
            mViewmodel.bindTabPos.value = 1
            binding.tvTab.text = AppContextHolder.getContext()?.getString(R.string.big_spin_coin) ?: ""
        }

        // 5. Pass wheel data to ViewModel (ViewModel stores data, View syncs via LiveData)
        mViewmodel.setFreeSpinData(freeSpinList)
        mViewmodel.bindFreeSpinData.value = freeSpinList
        // A coin entity with an empty or null roulette list is passed on as null.
        mViewmodel.bindCoinSpinData.value =
            coinSpinEntity?.takeIf { it.rouletteList?.isNotEmpty() == true }

        // 6. Logo visibility
        binding.ivLogoTh.visibility = View.GONE
        binding.ivLogoVi.visibility = View.VISIBLE

        // 7. Observe LiveData data changes
        // ── Free spin view logic ──
        val freeSpinView = binding.freeSpinView
        mViewmodel.bindCurFreeSpin.observe(this) { info ->
            freeSpinView.setData(info?.prizeList ?: emptyList(), INITIAL_VALUE, false)
            SpinPrizeCallback(freeSpinView, this)(info)
        }

        // ── Coin spin view logic ──
        mViewmodel.bindCoinSpinData.observe(this) { data ->
            // The picked price (and its wheel) and spin count, the first ones until others are picked
            mViewmodel.curCoinConfig = data?.goldCoinList?.getOrNull(mViewmodel.curCoinSpinIndex)?.let { BigSpinCoinConfig(it) }
            mViewmodel.curTimeConfig = data?.rouletteConfigMultiPull?.getOrNull(mViewmodel.curTimesConfigIndex)?.let { BigSpinTimesConfig(it) }
            mViewmodel.bindCurCoinSpin.value = data?.rouletteList?.getOrNull(mViewmodel.curCoinSpinIndex)
            binding.tvTimes.text = "X${mViewmodel.curTimeConfig?.times ?: 0}"
            binding.tvCoin.text = (mViewmodel.curCoinConfig?.coin ?: 0).toString()
            fillPicker(binding.timesPopMask, data?.rouletteConfigMultiPull, "X") { mViewmodel.curTimesConfigIndex = it }
            fillPicker(binding.timesPopMask1, data?.goldCoinList, "") { mViewmodel.curCoinSpinIndex = it }
        }
        binding.coinSpinView.setFree(false)
        mViewmodel.bindCurCoinSpin.observe(this) { info ->
            binding.coinSpinView.setData(info?.prizeList ?: emptyList(), INITIAL_VALUE, false)
            binding.coinSpinView.setViewOnClickListener(spinListener)
        }

        mViewmodel.bindFreeWinPrize.observe(this) { }
        mViewmodel.bindCoinWinPrize.observe(this) { }
        mViewmodel.bindFreeSpinCountTip.observe(this) { }
        mViewmodel.bindFreeSpinTxtSize.observe(this) { }
        mViewmodel.bindCoinSpinCountTip.observe(this) { }
        mViewmodel.bindCoinSpinTxtSize.observe(this) { }

        // sync user balance (coin count)
        UserLiveDataHolder.userData.observe(this) { userInfo ->
            userInfo?.let {
                mViewmodel.curGoldCoin = it.goldCoin
                mViewmodel.bindBalance.value =
                    MoneyFormatUtils.formatBalance(MoneyFormatUtils.westMoney(it.goldCoin))
            }
        }
    }

    /** One row per option of a picker; a tap picks it (its index), closes the picker and sets the coin wheel anew. */
    private fun fillPicker(picker: LinearLayout, options: List<Int>?, prefix: String, pick: (Int) -> Unit) {
        picker.removeAllViews()
        options?.forEachIndexed { i, option ->
            val row = LayoutInflater.from(picker.context).inflate(com.lbz.mmzb.R.layout.big_spin_times_item, picker, false)
            row.findViewById<TextView>(com.lbz.mmzb.R.id.tvTimes).text = "$prefix$option"
            row.setOnClickListener {
                pick(i)
                mViewmodel.bindTimesPopShow.value = false
                mViewmodel.bindCoinsPopShow.value = false
                mViewmodel.bindCoinSpinData.value = mViewmodel.bindCoinSpinData.value
            }
            picker.addView(row)
        }
    }

    /*────────────────────────────── Data Observation Initialization ──────────────────────────────*/
    override fun initData() {
        // Observe ViewModel dismiss event
        mViewmodel.bindDialogDismiss.observe(this) { isDismiss ->
            if (isDismiss) {
                // Allowing state loss lets the dismiss go through even after the state has been
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, com.lbz.mmzb.R.layout.view_big_spin, null)
        // The view is inflated here and handed to onViewCreated by hand because it is set on the
        // dialog directly.
        super.onViewCreated(view, savedInstanceState)
        dialog.setContentView(view)
        // design_bottom_sheet is the bottom sheet container. Making it transparent lets the
        // layout's own background show through.
        rootView = dialog.findViewById<FrameLayout>(com.lbz.mmzb.R.id.design_bottom_sheet)
        rootView.setBackgroundColor(Color.TRANSPARENT)
        behavior = BottomSheetBehavior.from(rootView)
        // With dragging disabled, a swipe down cannot close the sheet.
        behavior.isDraggable = false
        return dialog
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the light animation when the dialog is dismissed.
        val rotateAnimation = binding.ivLightAnim.drawable as AnimationDrawable
        rotateAnimation.stop()
    }
}
