package live.kotlin.code.entity

import com.live.fox.data.entity.response.RedBagRainBean

/**
 * One entry of the activity banner: type 1 is the red bag rain (with its bean), type 2 the big
 * spin.
 */
class ActivityEntryEntity {
    var type: Int? = null
    var redBagRainBean: RedBagRainBean? = null
}
