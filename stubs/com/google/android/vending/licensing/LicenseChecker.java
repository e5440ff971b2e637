/* Stand-in for the Google Play licensing library, which no registry serves. It stands for a licence
 * server, so it always refuses: the answer comes back on the main looper a second later, as a server's would. */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Ignores every argument, unlike the library, which decodes the key here.
	 */
	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				callback.dontAllow(Policy.NOT_LICENSED);
			}
		}, 1000);
	}

	public void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
	}

}
