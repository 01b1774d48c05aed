package com.live.fox.ui.svga

import app.config.AppConstants

/**
 * Where the downloaded gift and prop effects are kept: "<path>.tx/<gid>/<gid>.svga" or ".mp4".
 */
object SvgaPaths {
    @JvmField
    val path: String = AppConstants.MEDIA_DIR
}
