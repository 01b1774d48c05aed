package api

import app.http.ConfigRequest
import home.EventListCallback

/**
 * Requests of the home screens that several versions of the app share; one instance through
 * [Holder].
 */
class CommonApi {

    object Holder {
        @JvmField
        val INSTANCE = CommonApi()
    }

    /** Loads the activity list (getUserActivity) into the callback's page. */
    fun request(callback: EventListCallback) {
        ConfigRequest.InstanceHolder.INSTANCE.getUserActivity(callback)
    }
}
