/*
 * Turns the odds response into the pages of the Thai live-room dialog. A successful, non-empty
 * reply that arrives while the dialog is added is appended to the dialog's oddsList, and the whole
 * list is then walked so each bean is labelled by lotteryType and type. Single-digit
 * big/small/odd/even beans fill the first list, the HY-HMYZ bean becomes ten digit beans for the
 * second list, and two-digit ones fill the third. Straight and any-order beans go directly to the
 * ThaiLotteryRandom pages at indexes 3 to 5, then page 0 is shown and the three lists are appended
 * to pages 0 to 2.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import androidx.fragment.app.Fragment
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.utils.ToastUtils
import kotlin.random.Random

/**
 * The dialog's fragments must have at least six entries, because indexes 0 to 5 are read, and
 * entry 0 is cast to Fragment without a safe cast.
 */
class LotteryPowerCallback(
    private val dialog: ThaiLiveRoomDialog
): JsonCallback<List<GetLotteryPowerBean>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<GetLotteryPowerBean>?) {
        // When any of these checks fails, nothing is stored and the message is shown as a toast
        // instead.
        if (code == 0 && !data.isNullOrEmpty() && dialog.isAdded) {
            // Appended, not replaced, so the loop below relabels and re-sorts every bean stored so
            // far, including beans from earlier responses.
            dialog.oddsList.addAll(data) // 保存赔率
            //前三个页面的列表：一个数字大小单双、一个数字号码、二个数字
            val first = ArrayList<GetLotteryPowerBean>()
            val second = ArrayList<GetLotteryPowerBean>()
            val third = ArrayList<GetLotteryPowerBean>()
            for ((index, it) in dialog.oddsList.withIndex()) {

                //取随机数
                val doubleBig = Random.nextInt(index + 10, 999)
                val three = Random.nextInt(1000, 99999)
                when (it.lotteryType) {//乐透类型，HY-一个数字，HS-三个数字，HE-二个数字
                    "HY" -> {
                        // This is set before the type switch, so an HY bean of an unmatched type
                        // is still labelled but lands in no list.
                        it.customType = dialog.getString(R.string.extra_after_one)
                        // The four big/small/odd/even cases differ only in their labels and num,
                        // and they are added to first in oddsList order.
                        when (it.type) {
                            "HY-DAN" -> {//一个数字 HY-DAN
                                it.customDetailName = dialog.getString(R.string.single)
                                it.customDisplayName= dialog.getString(R.string.big_small_single_double)
                                it.num = "คี่"//泰国语言的单
                                it.id = doubleBig + index
                                first.add(it)
                            }
                            "HY-SHUANG" -> {//一个数字 HY-SHUANG
                                it.customDetailName = dialog.getString(R.string.doubles)
                                it.num = "คู่"//泰国语言的双
                                it.id = doubleBig + index
                                it.customDisplayName= dialog.getString(R.string.big_small_single_double)
                                first.add(it)
                            }
                            "HY-XIAO" -> {//一个数字 HY-XIAO
                                it.customDetailName = dialog.getString(R.string.small)
                                it.customDisplayName= dialog.getString(R.string.big_small_single_double)
                                it.num = "เล็ก"//泰国语言的小
                                it.id = doubleBig + index
                                first.add(it)
                            }
                            "HY-DA" -> {//一个数字 HY-DA
                                it.customDetailName = dialog.getString(R.string.big)
                                it.customDisplayName= dialog.getString(R.string.big_small_single_double)
                                it.num = "ใหญ่"//泰国语言的大
                                it.id = doubleBig + index
                                first.add(it)
                            }
                            "HY-HMYZ" -> {//一个数字 HY-HMYZ 10个号码
                                // HY-HMYZ itself is not listed. Ten copies for digits 0 to 9 are
                                // made instead, sharing its method, lottery, odds lines, type and
                                // status, with the digit as label and num.
                                for (i in 0 until 10) {
                                    val bean = GetLotteryPowerBean()
                                    bean.method = it.method
                                    bean.createTime = it.createTime
                                    bean.playName = it.playName
                                    bean.lottery = it.lottery
                                    // For i = 0 the product term is zero, so the id is it.id plus
                                    // 0..998. For i = 3 it adds 3 times a value in 13..998, plus
                                    // one in 3..998.
                                    bean.id = it.id + Random.nextInt(
                                        i + 10,
                                        999
                                    ) * i + Random.nextInt(i, 999)
                                    bean.lines = it.lines //这个是赔率信息
                                    it.customDisplayName= ""
                                    bean.type = it.type
                                    bean.customType = it.customType
                                    bean.lotteryType = it.lotteryType
                                    bean.status = it.status
                                    bean.customDetailName = i.toString()
                                    bean.lottery = it.lottery
                                    bean.num = i.toString()
                                    second.add(bean)
                                }
                            }
                        }
                    }
                    "HS" -> {
                        // HS beans enter no list. Each stores its odds text on the dialog and goes
                        // to its own page, and the safe cast skips that page if it is not a
                        // ThaiLotteryRandom.
                        it.customType = dialog.getString(R.string.thai_extra_after_three)
                        when (it.type) {
                            "HS-SXYZ" -> {
                                //三个数字 HS-SXYZ
                                it.customDetailName = dialog.getString(R.string.consistent_order)
                                it.customDisplayName= dialog.getString(R.string.consistent_order)
                                //三星直选赔率HS-SXYZ
                                dialog.consistentOrderOdds = it.lines.toString()
                                it.id = doubleBig + index
                                (dialog.fragments[4] as? ThaiLotteryRandom)?.showOdds(it)
                            }
                            "HS-HMXT" -> {
                                //三个数字 HS-HMXT
                                it.customDetailName = dialog.getString(R.string.thai_no_order_required)
                                it.customDisplayName= dialog.getString(R.string.thai_no_order_required)
                                dialog.noOrderOdds = it.lines.toString()
                                it.id = doubleBig + index
                                (dialog.fragments[5] as? ThaiLotteryRandom)?.showOdds(it)
                            }
                        }
                    }
                    "HE" -> {
                        // HE ids draw from three, whose random part starts at 1000, above the 998
                        // ceiling of doubleBig.
                        it.customType = dialog.getString(R.string.thai_extra_after_two)
                        when (it.type) {
                            "HE-SHUANG" -> {//二个数字
                                it.customDetailName = dialog.getString(R.string.doubles)//双
                                it.num = "คู่"//泰国语言的双
                                it.id = three + index
                                it.customDisplayName = dialog.getString(R.string.big_small_single_double)
                                third.add(it)
                            }
                            "HE-XIAO" -> {//二个数字
                                it.customDetailName = dialog.getString(R.string.small)
                                it.num = "เล็ก"//泰国语言的小
                                it.id = three + index
                                it.customDisplayName = dialog.getString(R.string.big_small_single_double)
                                third.add(it)
                            }
                            "HE-DAN" -> {//二个数字
                                it.customDetailName = dialog.getString(R.string.single)
                                it.num = "คี่"//泰国语言的单
                                it.id = three + index
                                it.customDisplayName = dialog.getString(R.string.big_small_single_double)
                                third.add(it)

                            }
                            "HE-BZ" -> {//二个数字
                                it.customDetailName = "0"
                                it.num = "0"
                                it.id = three + index
                                it.customDisplayName = dialog.getString(R.string.big_small_single_double)
                                // The zero bean is inserted at position 2 only when third already
                                // holds more than two entries, so [A, B, C] becomes [A, B, zero,
                                // C]; otherwise it is appended.
                                if (third.isNotEmpty() && third.size > 2) {
                                    third.add(2, it)
                                } else {
                                    third.add(it)
                                }
                            }
                            "HE-DA" -> {//二个数字
                                it.customDetailName = dialog.getString(R.string.big)
                                it.customDisplayName= dialog.getString(R.string.big_small_single_double)
                                it.num = "ใหญ่"//泰国语言的大
                                it.id = three + index
                                third.add(it)
                            }
                            "HE-SXYZ" -> {//二个数字
                                // Unlike the HS cases, the two-digit straight odds are not stored
                                // on the dialog; the bean only goes to page 3.
                                it.customDetailName = dialog.getString(R.string.consistent_order)
                                it.customDisplayName= dialog.getString(R.string.consistent_order)
                                it.id = three + index
                                (dialog.fragments[3] as? ThaiLotteryRandom)?.showOdds(it)
                            }
                        }
                    }
                }
            }
            // updateOdds only grows each page's adapter items, so pages whose views are not yet
            // created still receive their lists.
            dialog.showFragment (dialog.fragments[0] as Fragment,true)
            (dialog.fragments[0] as? ThaiLotteryListOdds)?.updateOdds(first)
            (dialog.fragments[1] as? ThaiLotteryListOdds)?.updateOdds(second)
            (dialog.fragments[2] as? ThaiLotteryListOdds)?.updateOdds(third)
        } else {
            // Also reached for code 0 when data is empty or when the dialog is not added.
            ToastUtils.show(msg)
        }
    }
}
