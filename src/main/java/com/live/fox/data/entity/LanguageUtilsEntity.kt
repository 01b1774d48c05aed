package com.live.fox.data.entity

import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * One text in each language the app offers (the keys MultiLanguageActivity stores).
 */
data class LanguageUtilsEntity(
    val zh: String?,
    val vi: String?,
    val th: String?,
    val en: String?
) {
    companion object {
        /**
         * The text for the language chosen in MultiLanguageActivity, or for the device language
         * when none was chosen. Any other language, or a missing translation, gives the English
         * text.
         */
        @JvmStatic
        fun getLanguage(entity: LanguageUtilsEntity): String {
            val language = MMKV.defaultMMKV().decodeString("language")
                ?: Locale.getDefault().language
            val text = when (language) {
                "zh" -> entity.zh
                "vi" -> entity.vi
                "th" -> entity.th
                else -> entity.en
            }
            return text ?: entity.en ?: ""
        }
    }
}
