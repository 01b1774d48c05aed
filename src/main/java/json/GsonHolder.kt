package json

import com.google.gson.Gson

/** The app's shared Gson for request bodies. */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
