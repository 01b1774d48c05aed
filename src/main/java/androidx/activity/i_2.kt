/*
 * Runs one of several UI actions on the object b, chosen by the integer code a. Each case casts b
 * to the type that the case expects. A code paired with an object of the wrong type fails with a
 * ClassCastException. Codes outside 19 to 28 all fall to the last branch, which treats b as a
 * PlayerState.
 */
package androidx.activity

import android.net.Uri
import com.live.bw.R as BwR
import com.live.fox.common.BaseActivity
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.dialog.ShareDialog
import com.live.fox.ui.dialog.lottery.HNDialogFragment
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment
import com.live.fox.ui.live.WatermarkFragment
import com.live.fox.ui.login.LoginByPwdFragment
import com.live.fox.ui.login.ModifyUserInfoFragment
import com.live.fox.ui.mine.activity.EditUserInfoActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.utils.FileUriUtils
import com.live.fox.utils.ToastUtils
import app.dispatch2.DispatchTask
import app.moneyout.PlayerState
import java.util.concurrent.CountDownLatch

/**
 * b is the target object, and a selects which case in run() acts on it.
 */
class i_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        val targetVar = b
        when (a) {
            19 -> {
                val me = targetVar as CropImageActivity
                // A latch with a count of one is handed to the posted DispatchTask, and await
                // blocks the running thread until that latch is counted down.
                val countDownLatch = CountDownLatch(1)
                val handler = me.handler
                handler.post(DispatchTask(3, me, countDownLatch))
                try {
                    countDownLatch.await()
                } catch (e: InterruptedException) {
                    // An interrupted wait is rethrown as an unchecked RuntimeException, so the
                    // crop result holder is never posted.
                    throw RuntimeException(e)
                }
                // The result holder is created only after the latch has been released, and it is
                // then posted to the same handler.
                val cropResultHolder = me.CropResultHolder()
                handler.post(b_2(cropResultHolder, 24))
            }
            20 -> {
                ToastUtils.show((targetVar as ShareDialog).context.getString(BwR.string.QRFailed))
            }
            21 -> {
                val targetVar2 = targetVar as HNDialogFragment
                // Both dialog buttons are made clickable again together.
                targetVar2.confirmButton.isClickable = true
                targetVar2.cancelButton.isClickable = true
            }
            22 -> {
                (targetVar as MinuteGameDialogFragment).refresh()
            }
            23 -> {
                val targetVar2 = targetVar as WatermarkFragment
                targetVar2.multiPlay = true
                targetVar2.updateHoldState(true)
            }
            24 -> {
                val targetVar2 = targetVar as LoginByPwdFragment
                try {
                    targetVar2.loginByPwdBinding.getPhoneCode.setClickable(true)
                    // The label is restored 500 ms after the button becomes clickable, and the
                    // sleep blocks the running thread for that time.
                    Thread.sleep(500L)
                    // The isAdded check skips getString on a fragment that is no longer attached,
                    // because getString would throw there.
                    if (targetVar2.isAdded()) {
                        targetVar2.loginByPwdBinding.getPhoneCode.setText(targetVar2.getString(BwR.string.get_verification_code))
                    }
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            }
            25 -> {
                val targetVar2 = targetVar as ModifyUserInfoFragment
                try {
                    // This case follows the same steps as case 24, but uses the binding of
                    // ModifyUserInfoFragment.
                    targetVar2.mBinding.getPhoneCode.setClickable(true)
                    Thread.sleep(500L)
                    if (targetVar2.isAdded()) {
                        targetVar2.mBinding.getPhoneCode.setText(
                            targetVar2.getString(
                                BwR.string.get_verification_code
                            )
                        )
                    }
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            }
            26 -> {
                val targetVar2 = targetVar as EditUserInfoActivity
                val photoFile = FileUriUtils.createImageFile(targetVar2)
                // photoUri becomes a file URI for the newly created image file.
                targetVar2.photoUri = Uri.fromFile(photoFile)
            }
            27 -> {
                val targetVar2: BaseActivity = targetVar as RechargeNewActivity
                ToastUtils.show(targetVar2.context.getString(BwR.string.QRFailed))
            }
            28 -> {
                val targetVar2 = targetVar as TransactionActivity
                // The bottom edge of tabBackground is read once for each filter, so both filters
                // are placed at the same position.
                val bottom1 = targetVar2.tabBackground.bottom
                targetVar2.typeFilter.setPosition(bottom1)
                val bottom = targetVar2.tabBackground.bottom
                targetVar2.timeFilter.setPosition(bottom)
            }
            else -> {
                (targetVar as PlayerState).isReady = false
            }
        }
    }
}
