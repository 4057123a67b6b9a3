/*
 * Wraps the ApiClient service calls for sending a code, login, the product list, order creation
 * and payment info. Each method runs its request on the RxJava IO scheduler and handles the result
 * on the Android main thread. It then reports through a RequestCallback: onFinish on a success
 * code, or onError with the server's msg or the throwable's text. The success code differs by
 * method: sendCode and submit accept 0, while payInfo, getProductList and getOrder accept 200. App
 * alias, channel, OAID and user id are read from AppInfo, DeviceInfoUtil and MmkvStore rather than
 * taken from callers.
 */
package com.evlero.mcth.request

import android.content.Context
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.net.ApiClient

import ad.events.UserVerification
import ad.util.AppInfo
import ad.util.DeviceInfoUtil
import ad.util.MmkvStore
import app.data.Login
import app.data.OrderBean
import app.data.ProductListBean

class RequestFactory(context: Context) {
    private var TAG = "RequestFactory"

    /**
     * On success the response body is dropped and onFinish gets an empty string, so the caller
     * only learns that the request was accepted.
     */
    fun sendCode(phoneNum: String, requestCallback: RequestCallback<String>) {
        ApiClient.getService().sendCode(phoneNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Log.e("RF==========", result.toString())
                if (result.code == 0) {
                    requestCallback.onFinish("")
                } else {
                    Log.i(TAG, "请求失败: ${result.msg}")
                    requestCallback.onError(result.msg)
                }
            }) { throwable ->
                Log.d(TAG, "error: $throwable")
                // 处理错误
                requestCallback.onError("$throwable")
            }
    }
    /**
     * Same pattern as sendCode, but success is code 200. Only an empty string reaches onFinish.
     */
    fun payInfo(user_id: String, app_alias: String, order_id: String, requestCallback: RequestCallback<String>) {
        Log.e("11199999shuju=======", "$user_id---$app_alias---$order_id")
        ApiClient.getService().payInfo(user_id, app_alias, order_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Log.e("99999shuju=======", result.toString())
                if (result.code == 200) {
                    requestCallback.onFinish("")
                } else {
                    Log.i(TAG, "请求失败: ${result.msg}")
                    requestCallback.onError(result.msg)
                }
            }) { throwable ->
                Log.d(TAG, "11199999shuju=====error: $throwable")
                // 处理错误
                requestCallback.onError("$throwable")
            }
    }
    /**
     * Builds a Login from app alias, channel, package name, phone, code and OAID. When the code is
     * 0, result.res is handed to onFinish. Here a thrown error reaches onError as an empty message
     * rather than the throwable's text.
     */
    fun submit(context: Context, phone: String?, code: String?, requestCallback: RequestCallback<UserVerification>) {
        var packageName = context.packageName
        var app_alias = AppInfo.getAliasName(context)
        var channel = DeviceInfoUtil.getChannelName(context)
        // The OAID stored under "OAID" in MmkvStore is preferred. Only when it is empty is it
        // fetched synchronously through DeviceInfoUtil.
        var oaid = MmkvStore.getString("OAID")
        if (oaid.isEmpty()) {
            oaid = "${DeviceInfoUtil.getOaidSync(context)}"
        }
        Log.e("loginRF==========", "$app_alias---$channel---$packageName")
        var login = Login(app_alias, channel,packageName,phone, code,oaid)
        ApiClient.getService().login(login)
            .subscribeOn(Schedulers.io())   // 在IO线程中执行网络请求
            .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
            .subscribe({ result ->
                // 这里处理请求成功后的结果
                Log.e("loginRF==========", "$result")
                if (result.code == 0) {
                    requestCallback.onFinish(result.res)
                } else {
                    Log.i(TAG, "请求失败: ${result.msg}")
                    requestCallback.onError(result.msg)
                }
            }) { throwable ->
                Log.d(TAG, "loginRF==========error: $throwable")
                // 处理错误
                requestCallback.onError("")
            }

    }

    /**
     * The request carries only the app alias. On code 200, result.data goes to onFinish.
     */
    fun getProductList(context: Context, requestCallback: RequestCallback<ProductListBean>){
        val app_alias = AppInfo.getAliasName(context)
        ApiClient.getService().getProductList(app_alias)
            .subscribeOn(Schedulers.io())   // 在IO线程中执行网络请求
            .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
            .subscribe({ result ->
                // 这里处理请求成功后的结果
                if (result != null && result.code == 200) {
                    requestCallback.onFinish(result.data)
                } else {
                    Log.i(TAG, "请求失败: ${result.msg}")
                    requestCallback.onError(result.msg)
                }
            }) { throwable ->
                Log.d(TAG, "error: $throwable")
                // 处理错误
                requestCallback.onError("$throwable")
            }
    }
    /**
     * Combines the caller's amount, product_subject and product_class with the app alias, the
     * channel and an OAID. It also adds the stored "log_event" string and the stored userId, which
     * defaults to 0 when absent. On code 200, result.data goes to onFinish.
     */
    fun getOrder(context: Context, amount: String, product_subject: String, product_class: String, requestCallback: RequestCallback<OrderBean>){
        val app_alias = AppInfo.getAliasName(context)
        val channel = DeviceInfoUtil.getChannelName(context)
        val logEvent= MmkvStore.getString("log_event")
        // Unlike submit, this method always fetches the OAID synchronously and never reads the
        // stored value.
        val oaid = "${DeviceInfoUtil.getOaidSync(context)}"
        val user_id= MmkvStore.getInt("userId",0)
        ApiClient.getService().getOrder(user_id,app_alias,channel,oaid,amount,product_subject,product_class,logEvent)
            .subscribeOn(Schedulers.io())   // 在IO线程中执行网络请求
            .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
            .subscribe({ result ->
                // 这里处理请求成功后的结果
                if (result != null && result.code == 200) {
                    requestCallback.onFinish(result.data)
                } else {
                    Log.i(TAG, "请求失败: ${result.msg}")
                    requestCallback.onError(result.msg)
                }
            }) { throwable ->
                Log.d(TAG, "loginRF==========: $throwable")
                // 处理错误
                requestCallback.onError("$throwable")
            }
    }

}
