/*
 * Shows a full-screen dialog with a rules text taken from the constructor, closed by the close
 * icon or a touch outside. onCreateView puts the text in place, and onResume resizes and styles
 * the window each time the fragment resumes, so those window settings are reapplied after every
 * return to the front.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.DismissNotifyDialog
import me.jessyan.autosize.internal.CancelAdapt

class BigSpinNoFreeTimesDialog(private val rulesText: String = "") : DismissNotifyDialog(), CancelAdapt {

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
        val view = inflater.inflate(R.layout.dialog_big_spin_no_free_times, container, false)
        
        view.findViewById<TextView>(R.id.tvRules).text = rulesText
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        
        return view
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        // The attributes object is edited and then assigned back at the end, because the new width
        // and height only reach the window through that assignment.
        dialog.window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.4f)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
            attributes = params
        }
    }
    
    companion object {
        const val DEFAULT_CODE = 0
    }
}
