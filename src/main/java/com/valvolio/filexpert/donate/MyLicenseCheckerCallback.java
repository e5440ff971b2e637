/*
 * Turns each licensing outcome into a pass flag, a code and a message, and hands them to
 * progressResult. allow passes true, while dontAllow and applicationError pass false.
 * progressResult puts the three values into an Intent as the result of the current MainActivity,
 * closes its progress dialog and finishes it. Nothing happens if there is no live instance or it
 * is already finishing.
 */
package com.valvolio.filexpert.donate;

import android.app.Activity;
import android.content.Intent;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

public class MyLicenseCheckerCallback implements LicenseCheckerCallback {

	@Override
	public void allow(int reason) {
		// Stays as the message for any reason other than the three tested below.
		String reasonStr = "dontAllow";
		if (reason == Policy.LICENSED) {
			reasonStr = "It's OK!";
		} else if (reason == Policy.RETRY) {
			reasonStr = "It was probably due to a loss of connection with the service, please try again!";
		} else if (reason == Policy.NOT_LICENSED) {
			reasonStr = "It was NOT_LICENSED!";
		}
		progressResult(true, reason, reasonStr);
	}

	@Override
	public void dontAllow(int reason) {
		String reasonStr;
		if (reason == Policy.RETRY) {
			reasonStr = "It was probably due to a loss of connection with the service, please try again!";
		} else {
			// Any reason other than RETRY, including NOT_LICENSED, gets the purchase message.
			reasonStr = "It was probably you have not purchase this app, please purchase!";
		}
		progressResult(false, reason, reasonStr);
	}

	@Override
	public void applicationError(int errorCode) {
		String displayMsg = "";
		// An error code not listed here leaves the message blank but still reports failure.
		switch (errorCode) {
		case LicenseCheckerCallback.ERROR_INVALID_PACKAGE_NAME:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "Package is not installed. ";
			break;
		case LicenseCheckerCallback.ERROR_NON_MATCHING_UID:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "Requested for a package that is not the current app. ";
			break;
		case LicenseCheckerCallback.ERROR_NOT_MARKET_MANAGED:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "Market does not know about the package. ";
			break;
		case LicenseCheckerCallback.ERROR_CHECK_IN_PROGRESS:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "A previous check request is already in progress. ";
			break;
		case LicenseCheckerCallback.ERROR_INVALID_PUBLIC_KEY:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "Supplied public key is invalid. ";
			break;
		case LicenseCheckerCallback.ERROR_MISSING_PERMISSION:
			displayMsg = "errorcode= " + errorCode + ".." + "reason== "
					+ "App must request com.android.vending.CHECK_LICENSE permission. ";
			break;
		}
		progressResult(false, errorCode, displayMsg);
	}

	/**
	 * The result code is RESULT_OK in every case, so callers must read the checkResult extra to
	 * tell a pass from a failure; for example, dontAllow(Policy.RETRY) sends checkResult false
	 * with resultCode equal to Policy.RETRY.
	 */
	public void progressResult(boolean checkResult, int resultCode,
			String reason) {
		if (MainActivity.getInstance() != null
				&& !MainActivity.getInstance().isFinishing()) {
			Intent intent = new Intent();
			intent.putExtra("checkResult", checkResult);
			intent.putExtra("resultCode", resultCode);
			intent.putExtra("reason", reason);
			MainActivity.getInstance().setResult(Activity.RESULT_OK, intent);
			if (MainActivity.getDialog() != null
					&& MainActivity.getDialog().isShowing()) {
				MainActivity.getDialog().dismiss();
			}
			MainActivity.getInstance().finish();
		}
	}

}
