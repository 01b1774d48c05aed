/*
 * Shows the prizes a user won in a full-screen dimmed dialog. onCreateView inflates the layout,
 * puts exactly one prize in a single row and any other count in a grid of three rows, and fills
 * each row through addGiftView, which inflates one item per prize. onResume then sizes and styles
 * the window. A tap on the content or outside it closes the dialog.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.DismissNotifyDialog
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.BigSpinPrizeEntity
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 中奖信息弹窗
 */
class BigSpinWinDialog(val windatas: List<BigSpinPrizeEntity>) : DismissNotifyDialog(), CancelAdapt {
    lateinit var giftContainer: LinearLayout
    lateinit var giftContainer1: LinearLayout
    lateinit var giftContainer2: LinearLayout
    lateinit var giftContainer3: LinearLayout
    lateinit var giftContainerRoot: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_big_spin_win, container, false)
        giftContainer = view.findViewById(R.id.llGiftContainer)
        giftContainer1 = view.findViewById(R.id.llGiftContainer1)
        giftContainer2 = view.findViewById(R.id.llGiftContainer2)
        giftContainer3 = view.findViewById(R.id.llGiftContainer3)
        giftContainerRoot = view.findViewById(R.id.llGiftContainerRoot)

        // Only a count of exactly one uses the single row. Every other count, zero included, shows
        // the grid, so an empty list leaves three empty rows.
        if (windatas.size == 1) {
            giftContainerRoot.visibility = View.GONE
            giftContainer.visibility = View.VISIBLE
            giftContainer.removeAllViews()
            for (item in windatas) {
                addGiftView(giftContainer, item)
            }
        } else {
            giftContainerRoot.visibility = View.VISIBLE
            giftContainer.visibility = View.GONE
            // Rows are cleared first so each holds only the prize items added below.
            giftContainer1.removeAllViews()
            giftContainer2.removeAllViews()
            giftContainer3.removeAllViews()

            for (i in windatas.indices) {
                // Four prizes go in each row by index: 0–3 in the first, 4–7 in the second, and 8
                // and above in the third. Ten prizes split 4, 4, 2.
                val targetLayout = when (i) {
                    in 0..3 -> giftContainer1
                    in 4..7 -> giftContainer2
                    else -> giftContainer3
                }
                addGiftView(targetLayout, windatas[i])
            }
        }

        // Tapping the content also closes the dialog, in addition to the outside tap enabled in
        // onCreateDialog.
        view.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs here because the dialog's window exists by now. Edits to layoutParams take
        // effect through setAttributes at the end.
        val window = dialog!!.window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0.8f)
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation)

        window.setAttributes(layoutParams)
    }

    fun addGiftView(container: LinearLayout, entity: BigSpinPrizeEntity) {
        // The item is inflated without a parent, so it gets the container's default layout params
        // when it is added.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_big_spin_gift, null)
        val tvGiftName = itemView.findViewById<TextView>(R.id.tvGiftName)
        val ivGift = itemView.findViewById<ImageView>(R.id.ivGift)
        ImageLoader.loadImage(context, entity.prizeIcon, ivGift)
        tvGiftName.text = entity.viewContent
        val tvCount = itemView.findViewById<TextView>(R.id.tvCount)
        // A winCount of 3 reads as X3.
        tvCount.text = "X" + entity.winCount
        container.addView(itemView)
    }

    companion object {
        const val START_POSITION = 0
    }
}
