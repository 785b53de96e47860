/*
 * Shows an undimmed panel near the top of the screen where the user picks one of six brushes and
 * sets the brush size with a seek bar. A tap on a brush sends its index to the first handler. A
 * seek bar change sends the new size to the second handler, as an int under the Bundle key "KEY".
 * The constructor and selectBrush keep the button highlight and the l10 visibility in step with
 * the chosen index.
 */
package com.selravik.paint_for_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class BrushTypeSelectionDialog extends Dialog implements
		View.OnClickListener {
	private Context mContext = null;
	private Handler mHandler;
	/**
	 * The slots are indexed 0 to 5 to match the ids brush0 to brush5, and the constructor and
	 * selectBrush need all six slots filled.
	 */
	private ImageButton[] brushTypeBtn = new ImageButton[6];
	private SeekBar brushSizeSeekBar;
	private LinearLayout layoutL0, layoutL10;

	public BrushTypeSelectionDialog(Context context, Handler handler,
			int brushBtnIndex, final Handler brushSizeHandler, int circleSize) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.brush_type_dialog);

		Window window = getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.TOP;
		wlp.x = 0;
		// Moves the panel down by a tenth of Play.height times 0.8, so a height of 1000 gives 80
		// pixels.
		wlp.y = (int) (Play.height / 10 * 0.8);
		// Clearing the dim flag keeps the picture behind the dialog at full brightness.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);

		layoutL0 = findViewById(R.id.l0);
		layoutL10 = findViewById(R.id.l10);
		// The l10 layout shows only for brush 4. selectBrush applies the same rule.
		if (brushBtnIndex == 4) {
			layoutL10.setVisibility(View.VISIBLE);
		} else {
			layoutL10.setVisibility(View.GONE);
		}

		brushSizeSeekBar = findViewById(R.id.brushSizeSeekBar);
		// The progress is set before the listener is attached, so this starting value sends no
		// size message back to the caller.
		brushSizeSeekBar.setProgress(circleSize);

		brushSizeSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progressValue, boolean fromUser) {
						// Progress 0 is sent as size 1, so the value received is always one more
						// than the bar position.
						Message msg1 = new Message();
						Bundle b = new Bundle();
						b.putInt("KEY", progressValue + 1); // brush size
						msg1.setData(b);
						brushSizeHandler.sendMessage(msg1);

					}
				});

		LinearLayout.LayoutParams l0_layoutParams = (LinearLayout.LayoutParams) layoutL0
				.getLayoutParams();
		// Sizes the panel from the screen width: a width of 1000 gives a height of 520 and a width
		// of 984.
		l0_layoutParams.height = (int) (2.6 * Play.width / 5);
		l0_layoutParams.width = Play.width - 16;
		layoutL0.setLayoutParams(l0_layoutParams);

		mContext = context;
		mHandler = handler;
		setCanceledOnTouchOutside(true);

		brushTypeBtn[0] = findViewById(R.id.brush0);
		brushTypeBtn[0].setOnClickListener(this);
		brushTypeBtn[1] = findViewById(R.id.brush1);
		brushTypeBtn[1].setOnClickListener(this);
		brushTypeBtn[2] = findViewById(R.id.brush2);
		brushTypeBtn[2].setOnClickListener(this);
		brushTypeBtn[3] = findViewById(R.id.brush3);
		brushTypeBtn[3].setOnClickListener(this);
		brushTypeBtn[4] = findViewById(R.id.brush4);
		brushTypeBtn[4].setOnClickListener(this);
		brushTypeBtn[5] = findViewById(R.id.brush5);
		brushTypeBtn[5].setOnClickListener(this);

		// brushBtnIndex must be 0 to 5, or this indexing throws.
		brushTypeBtn[brushBtnIndex]
				.setBackgroundResource(R.drawable.imagebutton_shape_pressed);

		this.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

		this.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Returning false leaves every key, including Back, to the dialog's default
				// handling.
				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Any id other than the six brush buttons falls to the default case and does nothing.
		switch (v.getId()) {
		case R.id.brush0:
			selectBrush(0);
			break;
		case R.id.brush1:
			selectBrush(1);
			break;
		case R.id.brush2:
			selectBrush(2);
			break;
		case R.id.brush3:
			selectBrush(3);
			break;
		case R.id.brush4:
			selectBrush(4);
			break;
		case R.id.brush5:
			selectBrush(5);
			break;
		default:
			break;
		}

	}

	public void selectBrush(int index) {
		// All six backgrounds are reset first, so only the newly chosen button stays highlighted.
		for (int i = 0; i < 6; i++) {
			brushTypeBtn[i].setBackgroundResource(R.drawable.imagebutton_shape);
		}
		brushTypeBtn[index]
				.setBackgroundResource(R.drawable.imagebutton_shape_pressed);

		Message msg1 = new Message();
		Bundle b = new Bundle();
		b.putInt("KEY", index); // brush index
		msg1.setData(b);
		mHandler.sendMessage(msg1);

		if (index != 4) {
			layoutL10.setVisibility(View.GONE);
		} else
			layoutL10.setVisibility(View.VISIBLE);
	}
}
