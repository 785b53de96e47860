/*
 * Exercises the painting screen reached as a user reaches it: each test opens FullscreenActivity,
 * clicks new game and builds Play from the intent that started, so the ad counter advances as in
 * the app. A stroke is a down at (10, 10) followed by one move, and results are read from
 * ShadowCanvas, which records the draw calls made on paintView.canvas rather than pixels. Dialogs
 * report through Handlers, so tests idle the main looper before looking at the painting.
 */
package com.selravik.paint_for_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * 400 by 600 dp at xhdpi, twice the pixel density, gives the 800 by 1200 pixels that
 * sizeIsTheScreensInPixels expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-xhdpi")
public class PlayTest {
	private FullscreenActivity start;
	private Play play;
	private PaintView paintView;

	@Before
	public void openFromStartScreen() {
		start = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
		// The start screen resets the counter to 0, so this first game leaves it at 1.
		play = newGame();
		paintView = play.findViewById(R.id.paintView);
	}

	private Play newGame() {
		start.findViewById(R.id.newGameButton).performClick();
		return Robolectric.buildActivity(Play.class, shadowOf(start).getNextStartedActivity())
				.setup().get();
	}

	/** Strokes from (10, 10) to (x, y) and returns what the painting's canvas recorded. */
	private ShadowCanvas stroke(float x, float y) {
		paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		paintView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x, y, 0));
		return painted();
	}

	private ShadowCanvas painted() {
		// Extracted on every call because clear replaces the canvas with a new one.
		return Shadow.extract(paintView.canvas);
	}

	private static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void sizeIsTheScreensInPixels() {
		assertEquals(800, Play.width);
		assertEquals(1200, Play.height);
	}

	@Test
	public void gridCellsAreSquareAndChoosingOneShowsThePainting() {
		GridView grid = play.findViewById(R.id.gridView);
		View image = grid.getChildAt(1).findViewById(R.id.img_moreapps);
		assertEquals(250, image.getLayoutParams().width);
		assertEquals(250, image.getLayoutParams().height);
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		assertEquals(R.drawable.picture1, shadowOf(paintView.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	public void fingerStrokeDrawsOnThePainting() {
		ShadowCanvas canvas = stroke(60, 70);
		// The last recorded line comes from the move, so its stopX is the move's x.
		assertEquals(60, canvas.getDrawnLine(canvas.getLinePaintHistoryCount() - 1).stopX, 0);
	}

	@Test
	public void brushDialogSetsTypeAndSize() {
		int[] buttons = { R.id.brush0, R.id.brush1, R.id.brush2, R.id.brush3, R.id.brush4,
				R.id.brush5 };
		Set<Integer> colours = new HashSet<>();
		for (int type = 0; type < 6; type++) {
			play.findViewById(R.id.brushButton).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(buttons[type]).performClick();
			// Layout l10 is visible only for type 4, the circle brush whose radius the seek bar
			// sets.
			assertEquals(type == 4, dialog.findViewById(R.id.l10).getVisibility() == View.VISIBLE);
			if (type == 4) {
				((SeekBar) dialog.findViewById(R.id.brushSizeSeekBar)).setProgress(24);
			}
			// Lets the dialog's Handler messages reach paintView before the stroke.
			idleFor(0);
			ShadowCanvas canvas = stroke(30, 40);
			if (type == 4) {
				// Progress 24 gives radius 25, matching the size minus one that Play hands to the
				// dialog.
				assertEquals(25, canvas.getDrawnCircle(0).radius, 0);
				colours.add(canvas.getDrawnCircle(0).paint.getColor());
			} else {
				colours.add(canvas.getDrawnLine(canvas.getLinePaintHistoryCount() - 1).paint
						.getColor());
			}
		}
		// Six different colours: each type takes its own entry in COLORS.
		assertEquals(6, colours.size());
		play.findViewById(R.id.brushButton).performClick();
		// Reopening passes size minus one back, so the seek bar shows 24 again.
		assertEquals(24, ((SeekBar) ShadowDialog.getLatestDialog()
				.findViewById(R.id.brushSizeSeekBar)).getProgress());
	}

	@Test
	public void clearDialogEmptiesThePaintingAndTapOutsideKeepsIt() {
		stroke(60, 70);
		play.findViewById(R.id.clearButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		idleFor(0);
		assertFalse(dialog.isShowing());
		// Two lines from the earlier stroke, the zero-length one at down and the one to (60, 70):
		// tapping outside dismissed the dialog without clearing.
		assertEquals(2, painted().getLinePaintHistoryCount());

		play.findViewById(R.id.clearButton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.clearBtn).performClick();
		idleFor(0);
		// clear made a new Canvas, so this shadow has recorded nothing yet.
		assertEquals(0, painted().getLinePaintHistoryCount());
	}

	@Test
	public void everyThirdGameShowsTheAdOneSecondLater() {
		// The setup game left the count at 1; this makes 2, and the next makes 3, which stores 0
		// and starts the one-second countdown.
		newGame();
		// Clears earlier logs so that only showAd calls from now on are counted.
		ShadowLog.clear();
		newGame();
		assertEquals(0, PreferenceUtil.getValue(play, Var.AD_COUNT, -1));
		// 900 ms falls short of the second; 200 more passes it.
		idleFor(900);
		assertEquals(0, adsShown());
		idleFor(200);
		assertEquals(1, adsShown());
	}

	private static long adsShown() {
		// The StartAppAd stub logs "showAd" under this tag on each call, so counting the logs
		// counts the ads.
		return ShadowLog.getLogsForTag("StartAppAd").stream()
				.filter(log -> log.msg.equals("showAd")).count();
	}
}
