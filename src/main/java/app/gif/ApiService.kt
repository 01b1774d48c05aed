package app.gif

import com.google.gson.JsonObject
import com.live.fox.data.entity.NetworkBaseEntity
import com.live.fox.data.entity.UpFileData
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/** The app's Retrofit API: the splash screen's config and the registration avatar upload. */
interface ApiService {

    /** The base configuration ({code, msg, data: BaseInfo}) at a path relative to the config domain. */
    @GET
    fun getConfig(@Url url: String): Call<JsonObject>

    /** Uploads a picture (form part "file"); the answer's filePath is where it is kept. */
    @Multipart
    @POST("config-client/upload/")
    fun uploadFile(@Part file: MultipartBody.Part): Call<NetworkBaseEntity<UpFileData>?>
}
