package com.alipay.sdk.app

import android.app.Activity

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK pays
 * through the Alipay app or Alipay's servers, which a build or test here can't reach, and a
 * billing service is not rebuilt: no payment happens, so payV2 answers unpaid ("4000") unless a
 * test has set [answer] itself.
 */
class PayTask(private val activity: Activity) {

    /**
     * Both arguments are ignored and the answer comes back at once, while the SDK's payV2 blocks
     * as long as the payment runs.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        answer ?: mapOf("resultStatus" to "4000", "memo" to "支付宝不可用", "result" to "")

    companion object {
        /** The result payV2 gives; only a test sets it. */
        @JvmStatic
        var answer: Map<String, String>? = null
    }
}
