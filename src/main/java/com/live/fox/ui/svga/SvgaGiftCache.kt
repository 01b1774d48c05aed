package com.live.fox.ui.svga

import com.opensource.svgaplayer.SVGAVideoEntity

/** Parsed gift animations by address, kept while rooms play them. */
object SvgaGiftCache {
    /** Parsed animations by address; the room screens fill it. */
    @JvmField
    val entities = HashMap<String, SVGAVideoEntity>()

    /** Frees the cache once no room uses it (the main screen asks on resume). */
    class SvgaGiftCacheClearer private constructor() {
        fun clear() {
            synchronized(SvgaGiftCache) { entities.clear() }
        }

        companion object {
            @JvmField
            val INSTANCE = SvgaGiftCacheClearer()
        }
    }
}
