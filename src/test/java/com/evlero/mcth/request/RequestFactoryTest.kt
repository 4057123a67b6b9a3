/*
 * Runs RequestFactory's calls against BackendServer, started by BackendRule, and collects every
 * callback into got, with errors recorded as "error: " plus the message. await() starts one call,
 * waits until got grows, then returns the newest entry. That makes the happy-path calls run one
 * after another, each using the result of the one before. The error test fires four calls at once
 * and compares the results as a set, because the replies may arrive in any order.
 */
package com.evlero.mcth.request

import ad.events.UserVerification
import app.data.OrderBean
import app.data.ProductListBean
import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestFactoryTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val factory = RequestFactory(app)
    private val got = mutableListOf<Any?>()

    /**
     * One callback type serves every call, so successes and errors land in the same list in the
     * order they arrive.
     */
    private fun <T> into() = object : RequestCallback<T> {
        override fun onError(message: String) { got += "error: $message" }
        override fun onFinish(result: T) { got += result }
    }

    private fun <T> await(call: (RequestCallback<T>) -> Unit): Any? {
        val before = got.size
        call(into())
        awaitMain { got.size > before }
        return got.last()
    }

    @Test
    fun loginProductsOrderAndPayReport() {
        val phone = "13800138000"
        assertEquals("", await<String> { factory.sendCode(phone, it) })
        // The code is the one BackendServer issued to this phone for the sendCode call above. A
        // successful login removes it, so it works only once.
        val user = await<UserVerification> { factory.submit(app, phone, BackendServer.codes[phone], it) } as UserVerification
        val products = await<ProductListBean> { factory.getProductList(app, it) } as ProductListBean
        val product = products.products[0]
        val order = await<OrderBean> { factory.getOrder(app, product.amount, product.productSubject, product.productClass, it) } as OrderBean
        assertEquals("", await<String> { factory.payInfo(user.userId.toString(), "mcth", order.orderId, it) })

        // The server makes the user id from the phone's last eight digits: "13800138000" gives
        // "00138000", which as an Int is 138000.
        assertEquals(138000, user.userId)
        // The server joins the order string's fields in a fixed order, with out_trade_no followed
        // by total_amount, so this id and amount must appear side by side.
        assertTrue(order.orderStr, order.orderStr.contains("out_trade_no=${order.orderId}&total_amount=${product.amount}"))
        assertEquals(order.orderId, BackendServer.recorded("/order/pay").single()["order_id"].asString)
    }

    @Test
    fun theServersMessageReachesOnError() {
        // Each of these is refused by the server: a phone that is not 1 followed by ten digits, a
        // code never issued, an amount that is not a positive number, and an order id that was
        // never created.
        factory.sendCode("12345", into())
        factory.submit(app, "13800138000", "000000", into())
        factory.getOrder(app, "free", "fresh food order", "vegetables", into<OrderBean>())
        factory.payInfo("138000", "mcth", "O404", into())
        awaitMain { got.size == 4 }

        assertEquals(
            setOf("error: invalid phone number: 12345", "error: wrong code", "error: invalid amount: free", "error: unknown order: O404"),
            got.toSet()
        )
    }

    @Test
    fun aTransportFailureReachesOnError() {
        // With the server stopped the connection is refused, and the exception's text is expected
        // to reach onError as the message.
        BackendServer.stop()
        val answer = await<ProductListBean> { factory.getProductList(app, it) }
        assertTrue("$answer", answer.toString().startsWith("error: java.net.ConnectException"))
    }
}
