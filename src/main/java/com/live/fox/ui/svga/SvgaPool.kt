package com.live.fox.ui.svga

import com.opensource.svgaplayer.SVGAImageView

/** Animation views kept for reuse between effects. */
class SvgaPool private constructor() {
    /** Idle views; the room screens put them here and take them back. */
    @JvmField
    val idle = ArrayList<SVGAImageView>()

    @Synchronized
    fun clear() {
        idle.clear()
    }

    companion object {
        private val INSTANCE = SvgaPool()

        @JvmStatic
        fun getInstance(): SvgaPool = INSTANCE
    }
}
