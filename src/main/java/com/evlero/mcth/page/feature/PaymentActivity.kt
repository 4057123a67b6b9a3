/*
 * Collects a recipient name, an 11-digit phone and two address fields for one product passed in as
 * JSON, then asks the server for an order string and hands it to PaymentHelper.pay. onCreate
 * parses and shows the product, wires the debounced submit button and the address picker, and
 * starts loadProductList, whose first product supplies the subject and class sent with the order.
 * On a successful payment, PayCallbackHandler stores the order locally through dbHelper and then
 * calls onPaymentSuccess, which reports the order id and closes the screen. Failure and cancel
 * only show a toast.
 */
package com.evlero.mcth.page.feature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import expenses.ExpendDbHelper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ActivityPaymentBinding
import com.evlero.mcth.model.OrderModel
import com.evlero.mcth.request.RequestCallback
import com.evlero.mcth.request.RequestFactory
import app.data.OrderBean
import app.data.ProductListBean
import app.model.DataProducts
import ad.util.MmkvStore
import ad.util.PaymentHelper
import json.JsonHelper
import image.ImageRequestOptions
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class PaymentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentBinding

    private lateinit var dbHelper: ExpendDbHelper

    private var product: DataProducts? = null

    var productSubject: String = ""
    var productClass: String = ""
    private val ADDR_REQUEST = 1001

    /**
     * Each call keeps its own lastClickTime in the closure, so the debounce applies per view. With
     * the 600 ms default, a tap 500 ms after the last accepted one is dropped, while a tap 700 ms
     * after it goes through. The first tap always passes because lastClickTime starts at 0.
     */
    fun setDebouncedClickListener(view: View, delay: Long = 600, listener: (View) -> Unit) {
        var lastClickTime: Long = 0
        view.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - lastClickTime > delay) {
                lastClickTime = currentClickTime
                listener(it)
            }
        }
    }

    /**
     * Holds the activity and the server's order id so the payment result can be routed back. On
     * success, saving runs before onPaymentSuccess, which ends with finish().
     */
    private class PayCallbackHandler(
        private val activity: PaymentActivity,
        private val orderId: String
    ) : PaymentHelper.PayListener {
        override fun onSuccess(message: String) {
            activity.saveOrder()
            activity.onPaymentSuccess(orderId)
        }

        override fun onFailure(error: String) {
            Toast.makeText(activity, "支付失败: $error", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel() {
            Toast.makeText(activity, "已取消支付", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns, so only one message
     * appears per tap. Nothing else is validated while offline.
     */
    private fun submitOrder() {
        if(!NetworkUtils.isConnected()){ToastUtils.showShort("网络不可用");return}
        val recipient = binding.passwordInput.text.toString().trim()
        if (recipient.length == 0) {
            Toast.makeText(this, "请填写收件人姓名", Toast.LENGTH_SHORT).show()
            return
        }

        val phone = binding.phoneInput.text.toString().trim()
        // Both tests are needed, because length alone accepts letters and the digit regex alone
        // accepts any length. For example, "1380013800" has only 10 digits and fails the length
        // test.
        if ((phone.length != 11) || !Regex("\\d+").matches(phone)) {
            Toast.makeText(this, "请输入有效的11位手机号", Toast.LENGTH_SHORT).show()
            return
        }

        val address = binding.textInput.text.toString().trim()
        if (address.length == 0) {
            Toast.makeText(this, "请填写配送地址", Toast.LENGTH_SHORT).show()
            return
        }

        val detailAddress = binding.codeInput.text.toString().trim()
        if (detailAddress.length == 0) {
            Toast.makeText(this, "请输入道路、小区、门牌号等", Toast.LENGTH_SHORT).show()
            return
        }

        if (MmkvStore.getBoolean("isShowAllAd")) {
            Toast.makeText(this, "配送地址错误，请重新填写", Toast.LENGTH_SHORT).show()
            return
        }

        val factory = RequestFactory(this)
        // The request sends the productSubject and productClass properties filled by
        // loadProductList. These are "" if that call has not finished yet.
        factory.getOrder(
            this,
            product!!.tvRes,
            this.productSubject,
            this.productClass,
            object : RequestCallback<OrderBean> {
                override fun onFinish(orderBean: OrderBean) {
                    val orderStr = orderBean.orderStr
                    val orderId = orderBean.orderId
                    // An empty orderStr is handled like a request error: the same failure toast
                    // appears and no payment starts.
                    if (orderStr.isNotEmpty()) {
                        // orderId is passed into the handler so the success path can report it
                        // after payment.
                        PaymentHelper.pay(this@PaymentActivity, orderStr, PayCallbackHandler(this@PaymentActivity, orderId))
                    } else {
                        Toast.makeText(this@PaymentActivity, "获取订单信息失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    Toast.makeText(this@PaymentActivity, "获取订单信息失败", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * A null tvName or tvNext shows up as "null" in the joined name, and the phone falls back to
     * "" when none is stored.
     */
    private fun saveOrder() {
        // The timestamp comes from getCurrentTime, in the device's default zone.
        val now = getCurrentTime()
        val phone = MmkvStore.getString("loginPhone", "")
        val name = "${product?.tvName},${product?.tvNext}"
        val pri = product?.tvPri ?: ""
        val res = product?.tvRes ?: ""
        // imgpht is stored as text, so a resource id of 42 becomes "42". A null product gives
        // "null".
        val imageRes = product?.imgpht.toString()
        
        val order = OrderModel(
            time = now,
            order_id = phone,
            name = name,
            original_price = pri,
            price = res,
            image = imageRes
        )
        dbHelper.insert(order)
    }

    /**
     * The price labels are filled only when tvPri is non-null, yet they display tvRes. labelThird
     * and labelSecond receive the same string.
     */
    private fun showProduct( dataProduct:DataProducts){
        // 展示标题
        dataProduct.tvName?.let { tvName ->
            binding.labelSeventh.text = dataProduct.tvName
        }
        // 处理价格展示
        dataProduct.tvPri?.let { price ->
            binding.labelThird.text = "¥${dataProduct.tvRes}"
            binding.labelSecond.text = "¥${dataProduct.tvRes}"
        }
        // 处理图片加载
        if (dataProduct.imgpht != 0) {
            binding.iconSecond?.let { imageView ->
                try {
                    Glide.with(this)
                        .load(dataProduct.imgpht)
                        .apply(ImageRequestOptions().configure())
                        .into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Produces a 19-character string with zero-padded fields in yyyy-MM-dd HH:mm:ss order, using
     * 24-hour time.
     */
    private fun getCurrentTime(): String {
        val zoneId = ZoneId.systemDefault()
        val now = LocalDateTime.now(zoneId)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return now.format(formatter)
    }

    // 加载产品列表
    private fun loadProductList() {
        val factory = RequestFactory(this)
        factory.getProductList(this, object : RequestCallback<ProductListBean> {
            override fun onFinish(dataList: ProductListBean) {
                // Only the first product fills productSubject and productClass. An empty list
                // leaves both as "".
                for ((index, productItem) in dataList.products.withIndex()) {
                    if( index==0){
                        productSubject = productItem.productSubject
                        productClass = productItem.productClass
                    }
                }
            }

            // Errors are ignored, which leaves both fields as "" for any later order request.
            override fun onError(message: String) {
            }
        })
    }

    /**
     * 支付成功后上报支付信息
     */
    fun onPaymentSuccess(orderId: String) {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
        // A missing userId is sent as "0".
        val userID = MmkvStore.getInt("userId",0)
        val appAlias = getString(R.string.a)
        val requestFactory = RequestFactory(this)
        requestFactory.payInfo(
            userID.toString(),
            appAlias,
            orderId,
            object : RequestCallback<String> {
                override fun onFinish(result: String) {
                }
                override fun onError(message: String) {
                }
            }
        )
        
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to the address picker changes the field. A reply without an
        // "address" extra clears the field to empty.
        if (requestCode == ADDR_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getStringExtra("address") ?: ""
            binding.textInput.setText(address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // binding is lateinit, so it must be assigned before setContentView, showProduct or any
        // listener touches it.
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbHelper = ExpendDbHelper(this)
        binding.iconSixth.setOnClickListener{
            finish()
        }
        // If the extra is missing or does not parse, product stays null and nothing is shown.
        intent?.getStringExtra("product")?.let { productJson ->
            JsonHelper.fromJson(productJson, DataProducts::class.java)?.let { product ->
                // 处理传递过来的产品信息
                this.product = product
                showProduct(product)
            }
        }
        setDebouncedClickListener(binding.submitButton) {
            submitOrder()
        }
        binding.iconFirst.setOnClickListener {
            // The picker is started with ADDR_REQUEST so that onActivityResult can recognise its
            // reply.
            startActivityForResult(Intent(this, AddressSelectActivity::class.java), ADDR_REQUEST)
        }
        
        // 加载产品列表
        loadProductList()


    }
}
