package com.live.fox.utils

import com.live.fox.data.entity.Advert

/** Data the home feed loaded that other screens show too (the banner adverts). */
class SharedCache private constructor() {
    @Volatile
    var banners: List<Advert> = emptyList()

    object SharedCacheHolder {
        @JvmField
        val INSTANCE = SharedCache()
    }
}
