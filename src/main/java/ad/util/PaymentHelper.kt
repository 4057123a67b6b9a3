/*
 * Runs a payment SDK order on an IO coroutine and turns its result map into a listener callback on
 * the main thread. pay starts the work; dispatchResult maps the resultStatus code.
 */
package ad.util

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PaymentHelper {

    interface PayListener {
        fun onSuccess(result: String)
        fun onFailure(error: String)
        fun onCancel()
    }

    /**
     * 发起支付并在完成后回调监听器，回调在主线程执行
     * @param activity 发起支付的 Activity
     * @param orderInfo 订单信息
     * @param listener 支付结果监听器
     */

    fun pay(activity: Activity, orderInfo: String, listener: PayListener) {
        GlobalScope.launch(Dispatchers.IO) {
            val payTask = PayTask(activity)
            // 执行支付并获得结果
            val result = payTask.payV2(orderInfo, true)
            // 在主线程处理回调
            withContext(Dispatchers.Main) {
                // 根据返回码分发
                dispatchResult(result, listener)
            }
        }
    }

    private fun dispatchResult(payResult: Map<String, String>, listener: PayListener) {
        // A missing resultStatus becomes an empty string and falls through to else, e.g.
        // "支付出错，错误码: " with nothing after the colon.
        val status = payResult["resultStatus"] ?: ""
        // Only "9000" counts as success and "6001" as cancel; every other status, including "8000"
        // where the outcome is unknown, goes to onFailure.
        when (status) {
            "9000" -> {
                val resultInfo = payResult["result"] ?: ""
                listener.onSuccess(resultInfo)
            }

            "8000" -> listener.onFailure("支付结果未知，请查询订单状态")
            "4000" -> listener.onFailure("支付失败")
            "6001" -> listener.onCancel()
            "6002" -> listener.onFailure("网络连接出错")
            else -> listener.onFailure("支付出错，错误码: $status")
        }
    }
}
