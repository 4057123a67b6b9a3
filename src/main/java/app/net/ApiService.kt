/*
 * Retrofit resolves each path against ApiClient's base URL and returns a cold Single, so nothing
 * is sent until it is subscribed. GET parameters are appended as a query, e.g.
 * app/info?app_alias=a&channel=b&version=1&device_policy=p. Form fields travel URL-encoded in the
 * body, and @Body objects go as JSON through Gson. Answers are wrapped in ResultBean, or in
 * ResultResBean for login.
 */
package app.net

import ad.events.UserVerification
import app.ad.AppConfig
import app.data.EventLog
import app.data.Feedback
import app.data.Login
import app.data.OrderBean
import app.data.ProductListBean
import app.data.StartEventLog
import com.evlero.common.model.AdData
import com.evlero.common.model.AppDevices
import com.evlero.common.model.FuncData
import com.evlero.common.model.ResultBean
import com.evlero.common.model.ResultResBean
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's backend calls: config reads as GET queries, reports and orders as POST forms, records as
 * JSON bodies.
 */
interface ApiService {
    /**
     * The only read that sends the vpn flag; like every parameter here, it goes as text.
     */
    @GET("ad/config")
    fun getAdConfig(
        @Query("app_alias") appAlias: String, @Query("channel") channel: String, @Query("version") version: String,
        @Query("oaid") oaid: String, @Query("android_id") androidId: String, @Query("vpn") vpn: String,
        @Query("device_policy") devicePolicy: String
    ): Single<ResultBean<AdData>>

    @GET("app/info")
    fun getAppInfo(
        @Query("app_alias") appAlias: String, @Query("channel") channel: String, @Query("version") version: String,
        @Query("device_policy") devicePolicy: String
    ): Single<ResultBean<AppConfig>>

    /**
     * Same device identity as ad/config, without vpn.
     */
    @GET("func/config")
    fun getFuncConfig(
        @Query("app_alias") appAlias: String, @Query("channel") channel: String, @Query("version") version: String,
        @Query("oaid") oaid: String, @Query("android_id") androidId: String, @Query("device_policy") devicePolicy: String
    ): Single<ResultBean<FuncData>>

    /**
     * Form POST of the device identity; the answer's data is untyped.
     */
    @FormUrlEncoded
    @POST("device/report")
    fun reportDevice(
        @Field("app_alias") appAlias: String, @Field("oaid") oaid: String, @Field("android_id") androidId: String,
        @Field("channel") channel: String
    ): Single<ResultBean<Any>>

    /**
     * JSON body; the answer carries AppDevices.
     */
    @POST("event/start")
    fun reportStartEvent(@Body log: StartEventLog): Single<ResultBean<AppDevices>>

    @POST("event/ad")
    fun reportEvent(@Body log: EventLog): Single<ResultBean<Any>>

    @POST("feedback")
    fun submitFeedback(@Body feedback: Feedback): Single<ResultBean<Any>>

    @FormUrlEncoded
    @POST("user/code")
    fun sendCode(@Field("phone") phone: String): Single<ResultBean<Any>>

    /**
     * Login answers in ResultResBean with UserVerification, unlike the other calls.
     */
    @POST("user/login")
    fun login(@Body login: Login): Single<ResultResBean<UserVerification>>

    /**
     * The only call keyed by the app alias alone.
     */
    @GET("product/list")
    fun getProductList(@Query("app_alias") appAlias: String): Single<ResultBean<ProductListBean>>

    /**
     * Form POST; the Int userId is written as decimal text, and the answer carries the OrderBean.
     */
    @FormUrlEncoded
    @POST("order/create")
    fun getOrder(
        @Field("user_id") userId: Int, @Field("app_alias") appAlias: String, @Field("channel") channel: String,
        @Field("oaid") oaid: String, @Field("amount") amount: String, @Field("product_subject") productSubject: String,
        @Field("product_class") productClass: String, @Field("log_event") logEvent: String
    ): Single<ResultBean<OrderBean>>

    /**
     * Form POST naming the order by orderId; the answer's data is untyped.
     */
    @FormUrlEncoded
    @POST("order/pay")
    fun payInfo(
        @Field("user_id") userId: String, @Field("app_alias") appAlias: String, @Field("order_id") orderId: String
    ): Single<ResultBean<Any>>
}
