/*
 * Shows the user's level and sizes a progress fill and one of two marker images along a background
 * bar from the level percentage. initView binds MyGradeViewModel, requests the level and reruns
 * updateProgressBar whenever bindUserInfo changes. initData posts one run to the background view
 * so that it happens after layout. updateProgressBar reads measured widths and drives visibility
 * through three view-model flags.
 */
package live.kotlin.code.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.databinding.ActivityMyGradeBinding
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.SystemBarUtils
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.viewmodel.MyGradeViewModel

/**
 * 我得等级
 */
class MyGradeActivity : BaseActivity<ActivityMyGradeBinding>(com.lbz.mmzb.R.layout.activity_my_grade) {

    lateinit var viewModel: MyGradeViewModel

    override fun initData() {
        binding.ivProgressBg.post { updateProgressBar() }
    }

    fun updateProgressBar() {
        // Widths are zero before layout, and every branch then collapses to the first one.
        var allW = binding.ivProgressBg.width
        var info = viewModel.bindUserInfo.value
        var percent = info?.percent ?: 0.0
        // The maximum level forces a full bar whatever percent says.
        if (info?.isMaxLevel() == true) {
            percent = 100.0
        }
        var ratio = percent / 100
        var samllW = binding.ivSamllPro.width
        var bigProW = binding.ivBigPro.width
        // Pixel length of the fill, for example 600 px wide at 40 percent gives 240.
        var actW = allW * ratio
        LogUtils.d("samllW=$samllW bigProW=$bigProW actW=$actW percent=$percent")
        // The fill is no longer than half the small marker, so only that marker shows. samllW / 2
        // is integer division.
        if (actW <= samllW / 2) {
            viewModel.bindForProgessShow.value = false
            viewModel.bindSmallProShow.value = true
            viewModel.bindBigProShow.value = false
        } else if (actW <= bigProW / 2) {
            viewModel.bindForProgessShow.value = true
            viewModel.bindSmallProShow.value = true
            viewModel.bindBigProShow.value = false
            // Offset of the fill and marker, for example samllW 40 and actW 100 give 80.
            var len = actW - samllW / 2
            var lp = binding.progressBefore.layoutParams as ConstraintLayout.LayoutParams
            // 5dp converted to pixels
            lp.width = (5F * AppContextHolder.getApp().resources.displayMetrics.density + 0.5F).toInt() + len.toInt()
            binding.progressBefore.layoutParams = lp
            var lp1 = binding.ivSamllPro.layoutParams as ConstraintLayout.LayoutParams
            lp1.marginStart = len.toInt()
            binding.ivSamllPro.layoutParams = lp1
        } else {
            viewModel.bindForProgessShow.value = true
            viewModel.bindSmallProShow.value = false
            viewModel.bindBigProShow.value = true
            var len = 0.0
            // Below the maximum level at 50 percent or more, the whole big-marker width is
            // subtracted instead of half. For example, bigProW 80 and actW 300 give 220 rather
            // than 260.
            if (info?.isMaxLevel() != true && percent >= 50) {
                len = actW - bigProW
            } else {
                len = actW - bigProW / 2
            }
            var lp = binding.progressBefore.layoutParams as ConstraintLayout.LayoutParams
            lp.width = (5F * AppContextHolder.getApp().resources.displayMetrics.density + 0.5F).toInt() + len.toInt()
            binding.progressBefore.layoutParams = lp
            var lp1 = binding.ivBigPro.layoutParams as ConstraintLayout.LayoutParams
            lp1.marginStart = len.toInt()
            binding.ivBigPro.layoutParams = lp1
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        SystemBarUtils.setStatusBarLightMode(this, true)
        SystemBarUtils.setNavBarLightMode(this, true)
        viewModel = ofScopeActivity(MyGradeViewModel::class.java)
        binding.viewModel = viewModel
        addLoadingObserve(viewModel)
        viewModel.myLevel(true)
        viewModel.bindUserInfo.observe(this) {
            updateProgressBar()
        }
        var title = intent.getStringExtra("title")
        // Falls back to the string resource, then to an empty string, when no title extra is
        // given.
        binding.tvTitle.text = title ?: AppContextHolder.getContext()?.getString(com.live.bw.R.string.my_grade) ?: ""
        binding.btnTest.setOnClickListener { updateProgressBar() }
    }
}
