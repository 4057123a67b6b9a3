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
     * The mobile argument is sent in the wechatCode field.
     */
    fun submitFeedback(
        context: Context,
        mobile: String,
        content: String,
        callback: ResultCallback
    ) {
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        val oaId = DeviceInfoUtil.getOaidSync(context).toString()
        ApiClient.getService().submitFeedback(
            Feedback(
                appAlias = appName,
                channelAlias = channelName,
                oaId = oaId,
                wechatCode = mobile,
                feedbackContent = content
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<*>? ->
                if (data != null && data.code == 200) {
                    callback.onSuccess()
                }
            }, { throwable: Throwable? ->
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }
}
