/*
 * Takes an avatar choice given as a URI and an index, and either uploads the picked image or loads
 * a system avatar.
 */
package com.live.fox.ui.login

import android.net.Uri

internal class AvatarPickLambda(fragment: ModifyUserInfoFragment) :
    Function2<Uri?, Int, Unit> {
    private val fragment: ModifyUserInfoFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(uri: Uri?, idx: Int) {
        // A URI with a path is stored on the fragment and sent through uploadAvatar(false).
        // Without one, an index of zero or more loads that system avatar, and a negative index
        // does nothing.
        if (uri == null || uri.path == null) {
            if (idx >= 0) {
                val viewModel = fragment.loginViewModel
                viewModel.loadSystemAvatar(
                    idx,
                    fragment.requireActivity()
                )
            }
        } else {
            fragment.imageUri = uri
            fragment.uploadAvatar(false)
        }
    }
}
