/*
 * Finger strokes go into an offscreen Bitmap through canvas, and onDraw copies that Bitmap over
 * the background picture. clear, also run on each size change, swaps in a new Bitmap and Canvas,
 * so canvas must be re-read after either.
 */
package com.selravik.paint_for_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The painting: finger strokes drawn into a Bitmap that lies over the view's background picture.
 * Each brush type has its own colour and width; type 4 stamps filled circles of radius size.
 */
public class PaintView extends View {
	private static final int[] COLORS = { Color.BLACK, Color.RED, Color.BLUE,
			Color.GREEN, Color.MAGENTA, Color.YELLOW };
	public int type = 0;
	public int size = 10;
	private Bitmap bitmap;
	public Canvas canvas;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastX, lastY;

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		clear();
	}

	/** Empties the painting; the background picture stays. */
	public void clear() {
		bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// On down the last point becomes the touch itself, so the first line has zero length
		// instead of joining the previous stroke.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = x;
			lastY = y;
		}
		// type must stay within 0 to 5, or COLORS[type] throws.
		paint.setColor(COLORS[type]);
		// Width grows with type: type 0 gives 8, type 3 gives 32.
		paint.setStrokeWidth(8 + 8 * type);
		if (type == 4) {
			canvas.drawCircle(x, y, size, paint);
		} else {
			canvas.drawLine(lastX, lastY, x, y, paint);
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas c) {
		c.drawBitmap(bitmap, 0, 0, null);
	}
}
