package live.kotlin.code.ui.main

import android.content.DialogInterface

/**
 * Buttons of the anchor-room-change notice.
 * kind 0 (main screen): "OK" closes the notice.
 */
class AnchorRoomChangeCallback(val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog?.dismiss()
        }
    }
}
