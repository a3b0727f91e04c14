/*
 * Extends ViewFlow with an auto-advance delay (3000 ms unless set) and a BannerHandler bound to
 * this view; static accessors expose both for a given view.
 */
package com.norrevex.android.lib.widget.viewflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import unnamed.BannerHandler;

public class BannerView extends ViewFlow {
	
	// 延迟，单位毫秒
	public int delayMillis = 3000;	

	/**
	 * Created at field initialization, so it exists before the constructor body runs.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new BannerHandler(this);

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int getDelayMillis(BannerView view) {
		return view.delayMillis;
	}

	public static Handler getHandler(BannerView view) {
		return view.handler;
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}
}
