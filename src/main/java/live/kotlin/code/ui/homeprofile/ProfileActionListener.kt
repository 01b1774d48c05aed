/*
 * Turns a click into one itemClickListener call on the adapter. The key depends on kind, and the
 * second argument is always empty.
 */
package live.kotlin.code.ui.homeprofile

import android.view.View

class ProfileActionListener(
    private val adapter: ProfileAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For kind 0 the message action is sent, and for 1 the user-info action. Any other value,
        // such as 2, sends recovery.
        when (kind) {
            0 -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.ACTION_MESSAGE, "")
            }

            1 -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.ACTION_USER_INFO, "")
            }

            else -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.ACTION_RECOVERY, "")
            }
        }
    }
}
