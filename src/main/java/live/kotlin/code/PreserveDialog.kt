/*
 * Shows a full-screen dialog for a PreserveNote passed in its arguments: onCreate reads the note,
 * onCreateView fills the title, content and service rows from it, and onResume sizes the window
 * and applies status bar and notch settings. Tapping a row hands its position to
 * ServiceLinkInvoker.
 */
package live.kotlin.code

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.ui.dialog.ActionClickListener
import com.live.fox.utils.LogUtils2
import compat.NotchCompat
import live.kotlin.code.entity.PreserveNote

class PreserveDialog: DialogFragment(), DialogInterface.OnKeyListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null when the arguments are missing or hold no PreserveNote under the key; the views then
     * show empty text.
     */
    var note: PreserveNote? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        note = arguments?.let {
            // From API 33 the typed getParcelable is used; below it the untyped call plus the safe
            // cast yields null for a value of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("preserve note data key", PreserveNote::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("preserve note data key") as? PreserveNote
            }
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_preserve_dialog, container, false)
        val title = view.findViewById<TextView>(R.id.preserve_title)
        val content = view.findViewById<TextView>(R.id.preserve_content)
        val data = note
        title.text = data?.title
        content.text = data?.content
        val recyclerView = view.findViewById<RecyclerView>(R.id.preserve_service)

        val quit = view.findViewById<TextView>(R.id.preserve_quit)
        quit.setOnClickListener(ActionClickListener(2))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager is already set, so a missing note or link leaves an empty list.
        if (data == null) return view
        val serviceLink = data.service_link ?: return view
        // One row per comma-separated piece, e.g. "a,b" gives two rows; the invoker gets the whole
        // string and splits it again by the tapped position.
        recyclerView.adapter = ServiceAdapter(serviceLink.split(",")).also {
            it.onItemClick = ServiceLinkInvoker(serviceLink, this, recyclerView)
        }
        return view
    }

    override
    public fun onResume() {
        super.onResume()

        val dialog = getDialog()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        try {
            val win: Window? = getDialog()?.getWindow()
            if (win != null) {

                //半透明状态栏
                ru.oleg543.utils.Window.addFlags(win, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }

            val winAttrs: WindowManager.LayoutParams? = getDialog()?.getWindow()?.getAttributes()

            if (winAttrs != null) {

                //适配刘海屏
                NotchCompat.fitNotch(winAttrs)
            }

            // Attribute changes made by fitNotch only take effect once written back here.
            getDialog()?.getWindow()?.setAttributes(winAttrs)
        } catch (e: NoSuchFieldError) {
            // A NoSuchFieldError from the flag or notch calls is only logged, so the dialog still
            // opens with the layout set above.
            LogUtils2.log("fitNotch", "手机不是凉棚屏幕")
        }

        getDialog()?.setOnKeyListener(this)
    }

    override public fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key keeps it from dismissing the dialog; every other key returns
        // false and gets default handling.
        if (keyCode === KeyEvent.KEYCODE_BACK) {
            Log.e("DialogInterface", "info")
            return true
        }
        return false
    }
}
