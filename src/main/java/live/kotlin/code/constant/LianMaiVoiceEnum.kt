package live.kotlin.code.constant

import com.live.fox.R

/**
 * The voice changer types a link-mic user can pick; type is what the voice setting stores, title
 * the name shown in the picker.
 */
enum class LianMaiVoiceEnum(val type: Int, val title: Int) {
    ORIGINAL(0, R.string.voice_original),
    CHILD(1, R.string.voice_child),
    GIRL(2, R.string.voice_girl),
    UNCLE(3, R.string.voice_uncle),
    ROBOT(4, R.string.voice_robot);

    companion object {
        /** The type's entry; an unknown type is the original voice. */
        @JvmStatic
        fun fromType(type: Int): LianMaiVoiceEnum = values().firstOrNull { it.type == type } ?: ORIGINAL
    }
}
