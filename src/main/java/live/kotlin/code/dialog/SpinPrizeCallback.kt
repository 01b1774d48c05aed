/*
 * Loads a BigSpinEntity into the wheel view: it sets the prizes, attaches the dialog's spin click
 * listener and shows the free-spin count, which defaults to 0 when absent.
 */
package live.kotlin.code.dialog

import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.widget.BigSpinView

class SpinPrizeCallback(
    private val freeSpinView: BigSpinView,
    private val bigSpinDialog: BigSpinDialog
) : (BigSpinEntity?) -> Unit {
    override fun invoke(entity: BigSpinEntity?) {
        entity?.prizeList?.let {
            // A null or empty prize list leaves the view and free count unchanged.
            if (it.isNullOrEmpty()) return@let
            freeSpinView.setSpinData(it)
            freeSpinView.setViewOnClickListener(bigSpinDialog.spinListener)

            val freeCount = entity.freeCount ?: 0
            //更新免费次数
            bigSpinDialog.mViewmodel.updateFreeGoTxt(freeCount)
        }
    }
}
