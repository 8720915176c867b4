/*
 * Checks that CommonClass.custom_dialog shows a dialog that both its post and cancel buttons
 * close, opening a new dialog for each button.
 */
package com.torneNor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonClassTest {

	@Test
	public void customDialogClosesOnPostAndOnCancel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (int button : new int[] { R.id.btn_post, R.id.btn_cancel }) {
			CommonClass.custom_dialog(activity);
			// getLatestDialog returns the dialog just opened, so each click reaches one that is
			// still showing.
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}
	}
}
