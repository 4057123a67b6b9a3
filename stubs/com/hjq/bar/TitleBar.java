/*
 * Stand-in for the TitleBar library's view (com.hjq.bar.TitleBar, not served by the registries here): a
 * bar with a back control at its start and the title in its middle. A click on the back control goes to
 * the listener's onLeftClick.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private OnTitleBarListener listener;

    /**
     * The attributes go only to FrameLayout here: this stub reads no title or other bar settings
     * from XML, unlike the TitleBar library, whose view takes them from its own layout attributes.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        leftView = new TextView(context);
        leftView.setText("‹ 返回");
        leftView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(dp(16), 0, dp(16), 0);
        TypedValue pressed = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true);
        leftView.setBackgroundResource(pressed.resourceId);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
