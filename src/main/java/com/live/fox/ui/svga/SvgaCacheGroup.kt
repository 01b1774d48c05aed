package com.live.fox.ui.svga

import com.opensource.svgaplayer.SVGAVideoEntity

/** Parsed entrance and effect animations by address (the other caches are for gifts). */
object SvgaCacheGroup {
    /** Parsed animations by address; the room screens fill it. */
    @JvmField
    val entities = HashMap<String, SVGAVideoEntity>()

    /** Frees the cache once no room uses it (the main screen asks on resume). */
    class SvgaCacheCleaner private constructor() {
        fun clear() {
            synchronized(SvgaCacheGroup) { entities.clear() }
        }

        companion object {
            @JvmField
            val INSTANCE = SvgaCacheCleaner()
        }
    }
}
