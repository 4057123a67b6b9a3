/*
 * Shows the device ID stored in MmkvStore and a list of orders that ExpendDbHelper returns for the
 * stored login phone. onCreateView creates the database helper and the adapter, and onResume
 * depends on both. The list is reloaded each time the fragment resumes, and the secondary text is
 * shown only when the query returns no rows.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlero.mcth.adapter.OrderListAdapter
import com.evlero.mcth.databinding.FragmentOrderBinding

import expenses.ExpendDbHelper
import com.evlero.mcth.model.OrderModel

import ad.util.MmkvStore

class OrderFragment : Fragment() {
    // 声明视图绑定变量
    private lateinit var binding: FragmentOrderBinding

    /**
     * Empty list handed to the adapter at setup; later data comes in through replaceItems.
     */
    private val orders = ArrayList<OrderModel>()
    lateinit var orderAdapter: OrderListAdapter
    lateinit var dbHelper: ExpendDbHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 使用视图绑定
        binding = FragmentOrderBinding.inflate(layoutInflater)

        dbHelper = ExpendDbHelper(requireActivity())
        val deviceID = MmkvStore.getString("device_id")
        binding.primaryText.text = deviceID
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.orderList.layoutManager = layoutManager
        binding.orderList.setHasTransientState(true)
        orderAdapter = OrderListAdapter(requireActivity(), orders)
        binding.orderList.adapter = orderAdapter
    }

    override fun onResume() {
        super.onResume()
        // Falls back to "eee" when no loginPhone is stored, and that value is passed to
        // queryByOrderId unchanged.
        val loginPhone = MmkvStore.getString("loginPhone", "eee")
        val data = dbHelper.queryByOrderId(loginPhone)
        if (data.size > 0) {
            binding.secondaryText.visibility = View.GONE
        } else {
            binding.secondaryText.visibility = View.VISIBLE
        }
        orderAdapter.replaceItems(data)
    }
}
