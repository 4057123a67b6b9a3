/*
 * Posts user feedback, a mobile string and content together with app alias, channel and OAID, and
 * reports the outcome to a ResultCallback on the main thread.
 */
package app.ad

import android.content.Context
import android.util.Log
import ad.util.DeviceInfoUtil
import ad.util.AppInfo
import app.data.Feedback
import app.net.ApiClient
import com.evlero.common.model.ResultBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 反馈数据上报
 */
class FeedbackReporter {
    val tag = "FeedbackFactory"

    /**
     * A server error code reaches onError with the server's message.
     */
    fun submitFeedback(
        context: Context,
        mobile: String,
        content: String,
        callback: ResultCallback
    ) {
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        val oaId = DeviceInfoUtil.getOaidSync(context)
        ApiClient.getService().submitFeedback(
            Feedback(
                app_alias = appName,
                channel = channelName,
                oaid = oaId,
                mobile = mobile,
                content = content
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<*>? ->
                if (data != null && data.code == 200) {
                    callback.onSuccess()
                } else {
                    // The response is typed nullable, so a null body reaches onError through the
                    // safe call instead of throwing.
                    callback.onError(data?.msg ?: "")
                }
            }, { throwable: Throwable? ->
                Log.d(tag, "data: $throwable")
                // Transport or parsing failures arrive here and are passed on as the throwable's
                // string.
                callback.onError(throwable.toString())
            })
    }
}
