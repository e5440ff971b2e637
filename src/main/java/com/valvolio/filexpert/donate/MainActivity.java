/*
 * Runs a license check when the activity opens and returns its outcome to the caller. onCreate
 * shows a modal progress dialog, builds a LicenseChecker with a server-managed policy and starts
 * checkAccess. MyLicenseCheckerCallback then reaches this activity and its dialog through the
 * static getters to set the result and finish. The static instance and dialog are shared state
 * that onDestroy clears.
 */
package com.valvolio.filexpert.donate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class MainActivity extends Activity {

	private LicenseChecker mChecker;
	private MyLicenseCheckerCallback mLicenseCheckerCallback;

	private static MainActivity INSTANCE = null;

	private static ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Published before the check starts so that the callback can find this activity.
		INSTANCE = this;

		dialog = new ProgressDialog(this);
		dialog.setTitle(R.string.title_tip);
		dialog.setMessage(getString(R.string.check_tip));
		dialog.setCanceledOnTouchOutside(false);
		// Cancelling with the back key finishes without calling setResult, so the caller receives
		// none of the extras.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();

		mLicenseCheckerCallback = new MyLicenseCheckerCallback();
		// 构造函数需要参数 (context, 服务器端policy管理者, 公共密钥）
		mChecker = new LicenseChecker(this, new ServerManagedPolicy(this,
				new AESObfuscator(SALT, "com.valvolio.filexpert.donate",
						getUniqueDeviceId(this))),
				BASE64_PUBLIC_KEY.trim());
		// The answer arrives later through the callback, which sets the result and finishes this
		// activity.
		mChecker.checkAccess(mLicenseCheckerCallback);

	}

	public static AlertDialog getDialog() {
		return dialog;
	}

	public static MainActivity getInstance() {
		return INSTANCE;
	}

	private String getUniqueDeviceId(Context ctx) {
		String uuid = "";
		return uuid;
	}

	// Placeholder salt for the license cache obfuscator
	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private static final String BASE64_PUBLIC_KEY =
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArGApXOK+TcPijWJv8fsr" +
			"KkR47Xz53iLzna2/TquOskNE40kr23tLNhkiNZc4Db01Iaje+SqTwV8Vgz0i24Jg" +
			"M+O5gfVIjQ5M8IgJUKgqLfJWGvH0EwrXs/u/KqF0XScZpVbvfiRjz7Sj+jtiNXtf" +
			"fmoPvzXNg0fvrg85sMckoLCnw8Kc+9djUpp5mVySqfmv5fUShp7khwyTsTzQIUdV" +
			"8i7Xje1x7MR3oONh2A6GIhNB7nXiegmTKJyfy9HQQEk0TXOw/sQIBkJe++zq/e39" +
			"SvYgUNKzyCQ56Rda3QAPFMr1SM9OtuxrYmxIwUmULld2O5F50m049qqhydkZ2jLD" +
			"SQIDAQAB";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mChecker != null) {
			mChecker.onDestroy();
		}
		// Clears the shared dialog and instance only while they still belong to this activity, so
		// a newer instance created before this one is destroyed keeps its own.
		if (INSTANCE == this) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
			INSTANCE = null;
		}
	}

}
