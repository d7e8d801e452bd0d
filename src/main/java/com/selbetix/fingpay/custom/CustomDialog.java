package com.selbetix.fingpay.custom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.fingpay.R;
import com.selbetix.fingpay.datacache.DataSource;

/**
 * The module's message dialog with a title, the message and an OK button.
 * closeScreen: OK also finishes the activity, for errors the screen cannot go on after.
 * logout: the server ended the session (status 10006); OK drops the stored TOKEN and SESSION_ID,
 * so the next login starts afresh, and finishes the activity.
 */
public class CustomDialog extends Dialog {

	private final TextView titleTv;

	public CustomDialog(final Activity activity, String message, final boolean closeScreen, final boolean logout) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fp_custom_dialog);

		titleTv = (TextView) findViewById(R.id.tv_dialog_title);
		((TextView) findViewById(R.id.tv_dialog_message)).setText(message);

		Button okBtn = (Button) findViewById(R.id.btn_dialog_ok);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (logout) {
					logout(activity);
				}
				if (closeScreen || logout) {
					activity.finish();
				}
			}
		});
	}

	@Override
	public void setTitle(CharSequence title) {
		titleTv.setText(title);
	}

	/**
	 * The server has already ended the session, so only the stored session values are dropped.
	 */
	private static void logout(Activity activity) {
		DataSource dataSource = new DataSource(activity);
		dataSource.shardPreferences.set("TOKEN", "");
		dataSource.shardPreferences.set("SESSION_ID", "");
	}
}
