package room

import app.config.SessionState
import com.live.fox.data.entity.BaseInfo

/** The session's server configuration, as the main screen reads it. */
object UserSession {

    /** The base configuration of this start, or null before it arrived. */
    @JvmStatic
    val baseInfo: BaseInfo?
        get() = SessionState.userInfo

    /** Whether the configuration switches games on (isGameStart 1). */
    @JvmStatic
    val gameEnabled: Boolean
        get() = SessionState.userInfo?.getIsGameStart() == 1
}
