/*
 * Builds MainActivity under Robolectric, prints the progress dialog's title and message, then
 * drains the main looper so the licence answer arrives and prints the result intent's code and
 * extras.
 */
package com.valvolio.filexpert.donate;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app here: starts MainActivity for a result and prints what its caller sees. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ProgressDialog dialog = (ProgressDialog) MainActivity.getDialog();
		System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		// The licence checker posts its answer a second later on the main looper, so the result
		// stays unset until the looper runs to the end of its tasks.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		Intent result = shadowOf(activity).getResultIntent();
		System.out.println("result code: " + shadowOf(activity).getResultCode());
		System.out.println("checkResult=" + result.getBooleanExtra("checkResult", true)
				+ " resultCode=" + result.getIntExtra("resultCode", 0)
				+ " reason=" + result.getStringExtra("reason"));
	}

}
