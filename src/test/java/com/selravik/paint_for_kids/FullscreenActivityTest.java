/*
 * Drives the start screen under Robolectric: open builds a fresh FullscreenActivity for each test,
 * the tests click or touch its views, and results are read from shadows, namely the started
 * intents, the vibrator and the latest alert dialog. Together they fix the screen's behaviour: ad
 * counter reset to 0, Play launched with the goup animation, two store listings opened, a 50 ms
 * vibration while pressed, and a confirmation dialog before back exits.
 */
package com.selravik.paint_for_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
	private FullscreenActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
	}

	@Test
	public void openingResetsAdCountAndShowsButtons() {
		// The default is -1, so reading 0 proves the counter was written, not merely absent.
		assertEquals(0, PreferenceUtil.getValue(activity, Var.AD_COUNT, -1));
		for (int id : new int[] { R.id.newGameButton, R.id.exitGameButton, R.id.higScoreButton }) {
			assertTrue(activity.findViewById(id).isShown());
		}
	}

	@Test
	public void newGameStartsPlay() {
		activity.findViewById(R.id.newGameButton).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Only the target class and the enter animation are checked, not any extras.
		assertEquals(Play.class.getName(), started.getComponent().getClassName());
		assertEquals(R.anim.goup, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void storeButtonsOpenTheirListings() {
		activity.findViewById(R.id.exitGameButton).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				started.getDataString());
		activity.findViewById(R.id.higScoreButton).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.selravik.paint_for_kids",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void pressVibratesAndReleaseStops() {
		View button = activity.findViewById(R.id.higScoreButton);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// obtain takes down time, event time, action, x, y and meta state; (5, 5) lies inside the
		// button.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void backAsksToExit() {
		activity.onBackPressed();
		// Back alone must not finish; it only shows the dialog.
		assertFalse(activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit Confirm", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the button click posted before the dialog and finishing state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A second back press opens a new dialog; only its positive button finishes the activity.
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
