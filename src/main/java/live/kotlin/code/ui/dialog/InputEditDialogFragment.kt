/*
 * Dialog asking for one line of text, with its title and hint taken from an InputEditConfirm in
 * the arguments; the right button passes the typed text to onConfirmed before closing, and the
 * left button only closes.
 */
package live.kotlin.code.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.lbz.mmzb.R
import dialogbase.BaseDialogFragment
import live.kotlin.code.entity.InputEditConfirm

class InputEditDialogFragment : BaseDialogFragment(R.layout.fragment_input_edit, true) {

    companion object {

        val DEFAULT_VALUE = 0

    }

    var confirm: InputEditConfirm? = null

    var onConfirmed: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            confirm =
                if (Build.VERSION.SDK_INT > 33) it.getParcelable(
                    "input edit key",
                    InputEditConfirm::class.java
                ) else it.getParcelable("input edit key")
        }
        // When the arguments hold no data, the dialog closes and returns before wiring any views,
        // so neither button gets a listener.
        val info = confirm ?: run {
            dismiss()
            return
        }
        view.findViewById<TextView>(R.id.input_edit_title).text = info.title
        val editText = view.findViewById<AppCompatEditText>(R.id.input_edit)
        editText.hint = info.hint
        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener {
            // The text is passed exactly as typed, with no trimming, so an empty field delivers an
            // empty string.
            val content = editText.text.toString()
            onConfirmed?.invoke(content)
            dismiss()
        }
        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener {
            dismiss()
        }
    }

}
