/*
 * Turns a click into one itemClickListener call on the adapter. The option key depends on kind,
 * and the second argument is always empty.
 */
package live.kotlin.code.ui.homeprofile

import android.view.View

class ProfileOptionListener(
    private val adapter: ProfileAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For kind 0 the profile option is sent, and for 1 the share option. Any other value, such
        // as 2, sends balance.
        when (kind) {
            0 -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.OPTION_PROFILE, "")
            }

            1 -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.OPTION_SHARE, "")
            }

            else -> {
                adapter.itemClickListener?.invoke(ProfileAdapter.PROFILE.OPTION_BALANCE, "")
            }
        }
    }
}
