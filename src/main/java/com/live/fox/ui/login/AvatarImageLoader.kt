/*
 * Loads the avatar from the given string into the fragment's ivHead view with Glide. It
 * center-crops the image, shows white until it loads, and caches both original and transformed
 * images on disk.
 */
package com.live.fox.ui.login

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.live.fox.R

class AvatarImageLoader(private val fragment: ModifyUserInfoFragment) : (String) -> Unit {
    override fun invoke(avatar: String) {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.color.white)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        
        Glide.with(fragment.requireContext())
            .load(avatar)
            .apply(options)
            .into(fragment.mBinding.ivHead)
    }
}
