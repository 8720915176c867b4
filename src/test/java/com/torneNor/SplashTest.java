/*
 * Checks the splash screen's timer on the main looper: home starts at five seconds and not before,
 * and it never starts once the splash is destroyed.
 */
package com.torneNor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void opensHomeAfterFiveSeconds() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// 4900 ms stops 100 ms short of the timer, so nothing has started yet, and the next 100 ms
		// reaches 5000.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void destroyedSplashStartsNothing() {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		// Destroying the splash before the delay must cancel the pending start.
		splash.pause().stop().destroy();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
