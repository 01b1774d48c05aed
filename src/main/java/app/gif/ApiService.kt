package app.gif

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The config domain's API, as the splash screen calls it through Retrofit. */
interface ApiService {

    /** The base configuration ({code, msg, data: BaseInfo}) at a path relative to the config domain. */
    @GET
    fun getConfig(@Url url: String): Call<JsonObject>
}
