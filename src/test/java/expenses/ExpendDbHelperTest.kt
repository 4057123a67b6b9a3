package expenses

import org.robolectric.RuntimeEnvironment
import com.evlero.mcth.model.OrderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpendDbHelperTest {

    @Test
    fun ordersOfOnePhoneComeBackNewestFirst() {
        val db = ExpendDbHelper(RuntimeEnvironment.getApplication())
        db.insert(OrderModel(order_id = "13800000001", time = "t1", name = "carrot", original_price = "3", price = "2", image = "1"))
        db.insert(OrderModel(order_id = "13800000002", time = "t2", name = "pear", original_price = "5", price = "4", image = "2"))
        db.insert(OrderModel(order_id = "13800000001", time = "t3", name = "squid", original_price = "9", price = "8", image = "3"))

        val rows = db.queryByOrderId("13800000001")

        assertEquals(listOf("squid", "carrot"), rows.map { it.name })
        assertEquals(0, db.queryByOrderId("13900000000").size)
    }
}
