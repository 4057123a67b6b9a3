/*
 * Runs PaymentActivity with a product passed as JSON, against the test backend and PayTask.answer,
 * which sets the result the payment call reports (null for a failed payment). open waits until the
 * server's product line has filled productSubject. fill types the four form fields, submit waits
 * out the tap throttle, and pay chains them and returns at the first toast. A paid order is
 * expected to produce /order/create, then /order/pay, and a row in ExpendDbHelper keyed by the
 * login phone. The same user is logged in before every test, and the answer is cleared after each
 * one.
 */
package com.evlero.mcth.page.feature

import android.app.Activity
import android.content.Intent
import ad.util.MmkvStore
import app.model.DataProducts
import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import com.alipay.sdk.app.PayTask
import com.evlero.mcth.R
import expenses.ExpendDbHelper
import json.JsonHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13800000001"

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        MmkvStore.putString("loginPhone", phone)
        MmkvStore.putInt("userId", 10001)
    }

    @After
    fun tearDown() {
        // Clearing the answer keeps a test's payment result from leaking into the next test.
        PayTask.answer = null
    }

    private fun open(): PaymentActivity {
        val product = DataProducts(R.drawable.carrot, "胡萝卜 550g", "", "￥3.9", "2.5")
        val intent = Intent(app, PaymentActivity::class.java).putExtra("product", JsonHelper.toJson(product))
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // productSubject is filled by the server call after setup, so the screen is only used once
        // it is non-empty.
        awaitMain { activity.productSubject.isNotEmpty() }
        return activity
    }

    private fun PaymentActivity.fill(name: String, phone: String, address: String, detail: String) {
        findViewById<android.widget.EditText>(R.id.password_input).setText(name)
        findViewById<android.widget.EditText>(R.id.phone_input).setText(phone)
        findViewById<android.widget.EditText>(R.id.text_input).setText(address)
        findViewById<android.widget.EditText>(R.id.code_input).setText(detail)
    }

    private fun PaymentActivity.submit() {
        Thread.sleep(650) // the submit button drops taps within 600 ms of the last one
        findViewById<android.view.View>(R.id.submit_button).performClick()
    }

    private fun pay(answer: Map<String, String>?): PaymentActivity {
        PayTask.answer = answer
        val activity = open()
        activity.fill("张三", "13912345678", "文三路 90 号", "3 幢 201")
        activity.submit()
        // Any toast means the payment attempt has finished, whether it succeeded, failed or was
        // cancelled.
        awaitMain { ShadowToast.shownToastCount() > 0 }
        return activity
    }

    @Test
    fun showsTheProductAndTheServerProductLine() {
        val activity = open()
        assertEquals("胡萝卜 550g", activity.findViewById<android.widget.TextView>(R.id.label_seventh).text)
        // The selling price 2.5 is shown with a ¥ prefix.
        assertEquals("¥2.5", activity.findViewById<android.widget.TextView>(R.id.label_second).text)
        assertEquals("fresh food order", activity.productSubject)
        assertEquals("vegetables", activity.productClass)
    }

    @Test
    fun formChecksStopTheOrderAtTheFirstBadField() {
        val activity = open()
        // Each case breaks exactly one field, in form order (name, phone, address, detail), with
        // every earlier field valid, so each message shows which check fires first.
        val cases = listOf(
            listOf("", "13912345678", "a", "b") to "请填写收件人姓名",
            listOf("张三", "139-1234567", "a", "b") to "请输入有效的11位手机号",
            listOf("张三", "13912345678", "", "b") to "请填写配送地址",
            listOf("张三", "13912345678", "a", "") to "请输入道路、小区、门牌号等")
        for ((fields, message) in cases) {
            activity.fill(fields[0], fields[1], fields[2], fields[3])
            activity.submit()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // With isShowAllAd set, a form that passed every check above is refused with the
        // address-error toast, and no order is created.
        MmkvStore.putBoolean("isShowAllAd", true)
        activity.fill("张三", "13912345678", "a", "b")
        activity.submit()
        assertEquals("配送地址错误，请重新填写", ShadowToast.getTextOfLatestToast())
        assertEquals(0, BackendServer.recorded("/order/create").size)
    }

    @Test
    fun paidStoresTheOrderAndReportsIt() {
        // 9000 is Alipay's success status. 6001, used below, is its user-cancelled status.
        val activity = pay(mapOf("resultStatus" to "9000", "result" to "ok"))
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The order amount sent is the product's selling price string.
        assertEquals("2.5", BackendServer.recorded("/order/create").single().get("amount").asString)
        awaitMain { BackendServer.recorded("/order/pay").isNotEmpty() }
        assertEquals("10001", BackendServer.recorded("/order/pay").single().get("user_id").asString)
        // The stored row is found by the login phone. The name is stored with a trailing comma,
        // and the image as the drawable id string.
        val row = ExpendDbHelper(app).queryByOrderId(phone).single()
        assertEquals(listOf("胡萝卜 550g,", "￥3.9", "2.5", R.drawable.carrot.toString()), listOf(row.name, row.original_price, row.price, row.image))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidOrCancelledKeepsTheScreenAndStoresNothing() {
        // A null answer means a failed payment and gives the failure toast; 6001 gives the
        // cancelled toast. In both cases the screen stays open.
        for ((answer, message) in listOf(null to "支付失败: 支付失败", mapOf("resultStatus" to "6001") to "已取消支付")) {
            // Without the reset, the previous iteration's toast would satisfy the shownToastCount
            // check in pay at once.
            ShadowToast.reset()
            val activity = pay(answer)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        assertEquals(0, ExpendDbHelper(app).queryByOrderId(phone).size)
        assertEquals(0, BackendServer.recorded("/order/pay").size)
    }

    @Test
    fun addressIconOpensThePickerAndTakesItsAddress() {
        val activity = open()
        // icon_first opens AddressSelectActivity for a result.
        activity.findViewById<android.view.View>(R.id.icon_first).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressSelectActivity::class.java.name, started.intent.component!!.className)
        // The picker's address extra is written into text_input.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("address", "西湖区文三路"))
        assertEquals("西湖区文三路", activity.findViewById<android.widget.EditText>(R.id.text_input).text.toString())
    }
}
