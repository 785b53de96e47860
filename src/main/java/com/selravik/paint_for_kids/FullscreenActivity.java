/*
 * Runs the start screen: onCreate starts the StartApp ad SDK, shows its splash and an ad, resets
 * the stored ad counter to zero, and wires up three buttons. Each button vibrates briefly while
 * pressed. The paint button opens the Play activity with a transition animation, and the rate and
 * more-apps buttons open Play Store pages through a view intent. The resume, pause and back events
 * are passed on to the ad object, and Back asks for confirmation before the activity closes.
 */
package com.selravik.paint_for_kids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class FullscreenActivity extends Activity {
	/**
	 * Static reference to this instance, set in onCreate.
	 */
	public static Activity fa;
	public Context mContext = this;
	public static StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd = new StartAppAd(this);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// StartApp
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_fullscreen);
		fa = this;
		ImageButton paintButton = findViewById(R.id.newGameButton);
		ImageButton moreAppsButton = findViewById(R.id.exitGameButton);
		ImageButton rateButton = findViewById(R.id.higScoreButton);
		PreferenceUtil.setValue(this, Var.AD_COUNT, 0); // re-init
		startAppAd.showAd();
		startAppAd.loadAd();

		View.OnTouchListener vibButton = new View.OnTouchListener() {
			// The vibrator is looked up once, when the listener is created, and all three buttons
			// share it.
			Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					vb.vibrate(50);
				}
					break;
				case MotionEvent.ACTION_UP: {

					vb.cancel();
				}
					break;
				}
				// Returning false passes the touch on to the click listener, so the vibration does
				// not stop the button's action.
				return false;
			}
		};
		View.OnClickListener paintButtonCallback = new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(FullscreenActivity.this,
						Play.class);
				startActivity(i);
				overridePendingTransition(R.anim.goup, R.anim.unchange);
			}
		};
		View.OnClickListener moreAppsButtonCallback = new View.OnClickListener() {

			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}

		};
		View.OnClickListener rateButtonCallback = new View.OnClickListener() {
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.selravik.paint_for_kids";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}
		};
		paintButton.setOnTouchListener(vibButton);
		paintButton.setOnClickListener(paintButtonCallback);

		rateButton.setOnTouchListener(vibButton);
		rateButton.setOnClickListener(rateButtonCallback);

		moreAppsButton.setOnTouchListener(vibButton);
		moreAppsButton.setOnClickListener(moreAppsButtonCallback);

	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// The ad SDK sees the back press first, and the exit dialog is shown after it in every
		// case.
		startAppAd.onBackPressed();
		exitDialog();
	}

	public void exitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Exit Confirm");
		alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Calls Activity's own onBackPressed, because this class's override would
						// only show the dialog again.
						FullscreenActivity.super.onBackPressed();
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
