/*
 * Checks that GasStationAdapter, given a context and two default GasStationItem entries, counts
 * two items and builds rows that hold tv_station_name and an item_container with a click listener.
 */
package com.evlero.mcth.adapter

import android.widget.FrameLayout
import android.widget.TextView
import app.model.GasStationItem
import com.evlero.mcth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GasStationAdapterTest {
    @Test
    fun makesAndBindsOneClickableRowPerStation() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = GasStationAdapter().apply { context = app; items = listOf(GasStationItem(), GasStationItem()) }
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        // Binding position 1, the last of the two, covers the adapter's highest index.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        assertTrue(holder.itemView.findViewById<TextView>(R.id.tv_station_name) != null)
        assertTrue(holder.itemView.findViewById<android.view.View>(R.id.item_container).hasOnClickListeners())
    }
}
