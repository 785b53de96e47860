/*
 * Shows a small undimmed dialog near the top of the screen with a single clear button. Pressing
 * the button sends an empty message with what 0 to the caller's handler and then dismisses the
 * dialog. Touching outside the dialog or pressing Back closes it without sending anything.
 */
package com.selravik.paint_for_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class ClearPaintActivity extends Dialog {
	private Context mContext = null;
	private Button clearBtn;
	public ClearPaintActivity(Context context, final Handler handler) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.clear_all);
	
		Window window = getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();		
		wlp.gravity = Gravity.TOP;
		wlp.x = 0;
		// Uses the same vertical offset as the brush dialog, a tenth of Play.height times 0.8.
		wlp.y = (int)(Play.height / 10 * 0.8);
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		
		mContext = context;
		clearBtn = findViewById(R.id.clearBtn);
		setCanceledOnTouchOutside(true);
		clearBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// The message is sent before dismiss, so the caller is told even though the dialog
				// closes right after.
				handler.sendEmptyMessage(0);
				dismiss();
			}
		});
		
		
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		
		this.setOnKeyListener(new DialogInterface.OnKeyListener() {			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				return false;
			}
		});
	}
}
