package com.live.fox.common

import com.live.fox.data.entity.xusdt.HotGameBean

/** Told when a hot game is picked (the main screen opens it in the game tab). */
interface HotGameListener {
    fun onHotGameClick(hotGameTag: HotGameBean?)
}
