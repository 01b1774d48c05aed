package app.home

import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.dialog.BigSpinDialog
import live.kotlin.code.entity.BigSpinCombineData
import network.result.HttpResult

/**
 * Handles the roulette list asked for by the home screen's spin entry: the wheels open in the
 * spin dialog, which the fragment keeps so a second tap does not stack another one.
 */
class RouletteListCallback(
    private val fragment: HomeFragment
) : JsonCallback<BigSpinCombineData>() {
    override fun onSuccess(code: Int, msg: String?, data: BigSpinCombineData?) {
        // Closes the loading indicator shown by HomeFragment.loadRoulette in both branches.
        (fragment.activity as? BaseActivity)?.dismissLoading()
        if (code == 0 && data != null && fragment.isAdded) {
            val spinDialog = BigSpinDialog(null, data.freeRes, data.goldCoinRes)
            fragment.dialog = spinDialog
            spinDialog.show(fragment.childFragmentManager, "spin")
        } else {
            ToastUtils.showError(msg)
        }
    }

    override fun onError(result: HttpResult<*>?) {
        super.onError(result)
        (fragment.activity as? BaseActivity)?.dismissLoading()
    }
}
