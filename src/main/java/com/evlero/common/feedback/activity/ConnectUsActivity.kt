package com.evlero.common.feedback.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.mcth.R
import com.evlero.common.base.page.WebBrowerActivity
import com.evlero.common.databinding.UiActivityConnectUsBinding
import help.HelpUrl

/**
 * Contact hub: it opens the bill examples, the ad help screen and the web help page.
 */
class ConnectUsActivity : AppCompatActivity() {

    private lateinit var binding: UiActivityConnectUsBinding
    private val tag = "ConnectUsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityConnectUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.billExamplesText.setOnClickListener { openStep2Activity(this@ConnectUsActivity, it); }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.adHelpLayout.setOnClickListener { openAdHelpActivity(this@ConnectUsActivity, it) }
        binding.webHelpLayout.setOnClickListener { openWebHelp(this@ConnectUsActivity, it) }

    }

    private fun openStep2Activity(activity: ConnectUsActivity, view: View) {
        val intent = Intent(activity, AdHelpStep2Activity::class.java)
        activity.startActivity(intent)
    }

    private fun openAdHelpActivity(activity: ConnectUsActivity, view: View) {
        val intent = Intent(activity, AdHelpActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openWebHelp(activity: ConnectUsActivity, view: View) {
        val intent = Intent(activity, WebBrowerActivity::class.java).apply {
            // This uses the same "url" extra as AdHelpActivity, so both paths open the same help
            // page.
            putExtra("url", HelpUrl(activity).url())
        }
        activity.startActivity(intent)
    }

    /**
     * Shows a contact popup above anchorView. The text is set as a literal, hence the suppressed
     * lint warning. The third PopupWindow argument, true, makes the popup focusable, so it takes
     * key input and Back dismisses it first.
     */
    @SuppressLint("SetTextI18n")
    fun showPopupWindow(anchorView: View) {
        // 加载菜单布局文件
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.ui_popup_contact, null)
        val contactText = popupView.findViewById<TextView>(R.id.tv_contact)
        contactText.text = "1234567890"

        // 创建PopupWindow实例
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT, // 自动调整为布局的宽度
            LinearLayout.LayoutParams.WRAP_CONTENT, // 自动调整为布局的高度
            true
        )


        // getLocationOnScreen fills [x, y] with the anchor's top-left corner in screen pixels.
        // With Gravity.NO_GRAVITY, showAtLocation uses the computed x and y as the popup's
        // top-left. The extra 100 in the Y offset is raw pixels, not dp, so the gap changes with
        // screen density. The popup's size is its measured content, as its own width and height
        // are WRAP_CONTENT.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // 计算PopupWindow的X坐标，使其居中于锚点View
        val offsetX = location[0] + anchorView.width / 2 - popupView.measuredWidth / 2
        // 计算PopupWindow的Y坐标，使其显示在锚点View上方
        val offsetY = location[1] - popupView.measuredHeight - 100
        // 显示PopupWindow
        popupWindow.showAtLocation(anchorView.rootView, Gravity.NO_GRAVITY, offsetX, offsetY)
        // 点击外部区域时关闭PopupWindow
        popupWindow.isOutsideTouchable = true
        // 设置PopupWindow背景
        popupWindow.setBackgroundDrawable(null)
    }
}
