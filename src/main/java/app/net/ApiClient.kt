/*
 * Single shared Retrofit service with Gson bodies and RxJava 2 Single results.
 */
package app.net

import com.blankj.utilcode.util.Utils
import com.evlero.mcth.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one client of the app's backend; its base URL is the res/values setting `api_base_url`.
 */
object ApiClient {
    /**
     * Built once, on the first getService call, under lazy's lock; Retrofit rejects a base URL
     * that does not end in a slash.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getService(): ApiService = apiService
}
