/*
 * Stand-in for the TitleBar library's listener (com.hjq.bar, not served by the registries here): only the
 * back control's click, the one the app handles.
 */
package com.hjq.bar;

public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);
}
