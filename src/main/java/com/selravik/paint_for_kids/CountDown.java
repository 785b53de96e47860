/*
 * Starts a one-shot one-second delay that sends an empty message to the handler given by
 * setHandler. Each tick() call cancels the delay still pending, so only the last call within a
 * second fires.
 */
package com.selravik.paint_for_kids;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

public class CountDown {
	public CountDownTimer timer;
	private TextView timeView;
	private Handler handler;
	
	public void setTvTime(TextView timeView) {
		this.timeView = timeView;
	}
	
	public void setHandler(Handler handler){
		this.handler = handler;
	}

	/**
	 * 
	 * time tick
	 */

	public void tick() {
		if (timer != null)
			timer.cancel();
		timer = new CountDownTimer(1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	public void cancel() {
		if (timer != null)
			timer.cancel();
	}
}
