/*
 * Builds a fresh binding on every onCreateView and reads the stored id once at that moment. A
 * value stored later appears only when the view is recreated.
 */
package com.evlero.mcth.page.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evlero.mcth.R
import com.evlero.mcth.databinding.UiFragmentDeviceBinding
import ad.util.MmkvStore

/**
 * 闪屏页的设备信息面板：显示启动事件返回的设备号（"device_id"），还没有时为空。
 */
class DeviceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UiFragmentDeviceBinding.inflate(inflater, container, false)
        val deviceId = MmkvStore.getString("device_id")
        // An empty stored value gives an empty text rather than a bare label; any other value
        // fills the device_id_label format string.
        binding.textView.text = if (deviceId.isEmpty()) "" else getString(R.string.device_id_label, deviceId)
        return binding.root
    }
}
