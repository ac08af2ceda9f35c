/*
 * Abstract click listener that forwards a click to onDebouncedClick only when more than 1000 ms
 * have passed since the last forwarded click. A click exactly 1000 ms later is dropped, and
 * dropped clicks don't restart the window.
 */
package com.selnotor.cavalier.view;

import android.view.View;

import java.util.Calendar;

/**
 * Description:带阻尼的点击监听器。控制在一定时间内频繁点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {

	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long currentClickTime = Calendar.getInstance().getTimeInMillis();
		if ((currentClickTime - lastClickTime) > 1000) {
			lastClickTime = currentClickTime;
			//调用点击方法
			onDebouncedClick(v);
		}
	}

	public abstract void onDebouncedClick(View v);
}
