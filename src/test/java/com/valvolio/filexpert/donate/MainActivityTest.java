/*
 * Checks MainActivity's licence flow under Robolectric: starting it shows a progress dialog, and
 * each answer reaching MyLicenseCheckerCallback must finish the activity with RESULT_OK and an
 * intent holding checkResult, resultCode and reason. Tests produce the answer either by draining
 * the main looper or by calling the callback directly; cancelling or destroying first must leave
 * no result.
 */
package com.valvolio.filexpert.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void runLooper() {
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}

	private static void assertVerdict(MainActivity activity, boolean checkResult, int resultCode, String reason) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent intent = shadowOf(activity).getResultIntent();
		// Defaulting to the opposite of the expected flag means a missing checkResult extra fails
		// the assert instead of passing by chance.
		assertEquals(checkResult, intent.getBooleanExtra("checkResult", !checkResult));
		assertEquals(resultCode, intent.getIntExtra("resultCode", -1));
		assertEquals(reason, intent.getStringExtra("reason"));
	}

	private static void assertNoVerdict(MainActivity activity) {
		// RESULT_CANCELED is Android's result code when setResult was never called, so this
		// together with a null intent shows no verdict was handed back.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertNull(shadowOf(activity).getResultIntent());
	}

	@Test
	public void startShowsDialogThenHandsBackRefusal() {
		MainActivity activity = start();
		ProgressDialog dialog = (ProgressDialog) MainActivity.getDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.title_tip), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.check_tip), shadowOf(dialog).getMessage().toString());
		// The licence checker posts its refusal a second later on the main looper; draining it
		// delivers dontAllow(NOT_LICENSED), which must also dismiss the dialog.
		runLooper();
		assertVerdict(activity, false, Policy.NOT_LICENSED,
				"It was probably you have not purchase this app, please purchase!");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelFinishesWithoutVerdict() {
		MainActivity activity = start();
		MainActivity.getDialog().cancel();
		runLooper();
		assertTrue(activity.isFinishing());
		assertNoVerdict(activity);
	}

	@Test
	public void destroyDropsPendingAnswer() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = MainActivity.getDialog();
		// Destroying before the looper runs leaves the queued refusal pending; the test expects it
		// dropped, with the dialog closed and no instance left.
		controller.pause().stop().destroy();
		runLooper();
		assertFalse(dialog.isShowing());
		assertNull(MainActivity.getInstance());
		assertNoVerdict(controller.get());
	}

	@Test
	public void verdictRules() {
		// The callback is built with no activity reference, so each verdict is checked on an
		// activity started just before it.
		MainActivity activity = start();
		new MyLicenseCheckerCallback().allow(Policy.LICENSED);
		assertVerdict(activity, true, Policy.LICENSED, "It's OK!");

		activity = start();
		new MyLicenseCheckerCallback().dontAllow(Policy.RETRY);
		assertVerdict(activity, false, Policy.RETRY,
				"It was probably due to a loss of connection with the service, please try again!");

		activity = start();
		new MyLicenseCheckerCallback().applicationError(LicenseCheckerCallback.ERROR_NOT_MARKET_MANAGED);
		assertVerdict(activity, false, LicenseCheckerCallback.ERROR_NOT_MARKET_MANAGED,
				"errorcode= 3..reason== Market does not know about the package. ");
	}

}
