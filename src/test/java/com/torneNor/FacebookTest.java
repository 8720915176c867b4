/*
 * Drives the Facebook helper against SDK classes whose session opens at once and whose requests
 * and callbacks run on the main looper 100 ms later. After each call, settle idles the looper for
 * a second, checks that no dialog is left showing, and then the latest toast is read.
 */
package com.torneNor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private Facebook facebook;

	@Before
	public void setUp() throws Exception {
		// Clears the active session, so the first postImage in statusPostNeedsAnOpenSession has no
		// open session and fails.
		Host.reset();
		facebook = Facebook.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private void settle() {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void loginOpensSessionAndSharesFeed() {
		facebook.setPostText("Mango, the king of fruits.");
		facebook.loginFacebook();
		settle();
		assertEquals("Shared Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void statusPostNeedsAnOpenSession() {
		facebook.postImage();
		settle();
		assertEquals("Please try Again!", ShadowToast.getTextOfLatestToast());

		// Logging in opens the session, so the second status post succeeds.
		facebook.loginFacebook();
		settle();
		facebook.postImage();
		settle();
		assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());
	}
}
