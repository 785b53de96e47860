/*
 * Screenshot walk-through rather than a check: it builds the start screen, opens Play from the
 * intent new game starts, picks the first picture, draws one line and opens the brush dialog,
 * writing a PNG after each step. write draws a view into a bitmap of the view's current size, so
 * each view must already be laid out, which setup and idling the looper provide.
 */
package com.selravik.paint_for_kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher does and writes what each screen shows to target/*.png. Not part
 * of the test run: mvn -q test -Dtest=StartScreen (NATIVE graphics: x86-64 Linux only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
	@Test
	public void start() throws Exception {
		FullscreenActivity start = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
		shot(start, "start");
		start.findViewById(R.id.newGameButton).performClick();
		Activity play = Robolectric.buildActivity(Play.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		shot(play, "play");
		GridView grid = play.findViewById(R.id.gridView);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		View paintView = play.findViewById(R.id.paintView);
		paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		paintView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 300, 400, 0));
		shot(play, "painting");
		play.findViewById(R.id.brushButton).performClick();
		// Runs pending work so the dialog is shown and laid out before its window is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "brush_dialog");
	}

	private static void shot(Activity activity, String name) throws Exception {
		write(activity.getWindow().getDecorView(), name);
	}

	private static void write(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative, so target must exist in the working directory or the stream
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
