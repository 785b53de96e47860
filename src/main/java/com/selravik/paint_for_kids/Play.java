/*
 * Sets up the painting screen: it records the screen size, fills the grid with the pictures, and
 * on a pick makes that picture paintView's background and hides the grid. The brush and clear
 * buttons open dialogs that report back through Handlers created on the main thread, each changing
 * paintView there. A counter kept in preferences rises on every onCreate, and on the third one a
 * CountDown triggers the ad.
 */
package com.selravik.paint_for_kids;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Painting screen: pick a picture from the grid, then paint over it. Every third opening shows
 * the ad one second later.
 */
public class Play extends Activity {
	// Screen size in pixels, read by the dialogs and the grid adapter.
	public static int width;
	public static int height;
	private final int[] pictures = { R.drawable.picture0, R.drawable.picture1,
			R.drawable.picture2 };
	private PaintView paintView;
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
		setContentView(R.layout.play);
		paintView = findViewById(R.id.paintView);
		gridView = findViewById(R.id.gridView);
		gridView.setAdapter(new ImageAdapterStyle(this, pictures));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes pictures directly, so the adapter must list them in the same
				// order.
				paintView.setBackgroundResource(pictures[position]);
				gridView.setVisibility(View.GONE);
			}
		});

		final Handler typeHandler = new Handler() {
			public void handleMessage(Message msg) {
				paintView.type = msg.getData().getInt("KEY");
			}
		};
		final Handler sizeHandler = new Handler() {
			public void handleMessage(Message msg) {
				paintView.size = msg.getData().getInt("KEY");
			}
		};
		final Handler clearHandler = new Handler() {
			public void handleMessage(Message msg) {
				paintView.clear();
			}
		};
		findViewById(R.id.brushButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Size is passed minus one; PlayTest shows seek bar progress 24 coming back as
				// size 25.
				new BrushTypeSelectionDialog(Play.this, typeHandler, paintView.type,
						sizeHandler, paintView.size - 1).show();
			}
		});
		findViewById(R.id.clearButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ClearPaintActivity(Play.this, clearHandler).show();
			}
		});

		// Stored 0, 1, 2 become 1, 2, 3; at 3 the ad is scheduled and 0 is stored, so every third
		// opening shows it.
		int adCount = PreferenceUtil.getValue(this, Var.AD_COUNT, 0) + 1;
		if (adCount == 3) {
			adCount = 0;
			CountDown countDown = new CountDown();
			countDown.setHandler(new Handler() {
				public void handleMessage(Message msg) {
					FullscreenActivity.startAppAd.showAd();
				}
			});
			countDown.tick();
		}
		PreferenceUtil.setValue(this, Var.AD_COUNT, adCount);
	}
}
