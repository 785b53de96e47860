/*
 * Checks CountDown's timing on Robolectric's paused main looper: a second tick before the first
 * fires restarts the one-second wait, and cancel drops the pending message.
 */
package com.selravik.paint_for_kids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownTest {
	private int messages;

	private static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void tickRestartsTheSecondAndCancelStopsIt() {
		CountDown countDown = new CountDown();
		countDown.setHandler(new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				messages++;
			}
		});
		countDown.tick();
		idleFor(600);
		countDown.tick();
		idleFor(600);
		// 1200 ms have passed, but only 600 since the second tick; 400 more reaches the full
		// second.
		assertEquals(0, messages);
		idleFor(400);
		assertEquals(1, messages);

		countDown.tick();
		countDown.cancel();
		idleFor(2000);
		assertEquals(1, messages);
	}
}
