/*
 * Starts the app from the manifest's launch intent and lets the splash screen run for five
 * seconds. It then builds the home screen that the splash started and prints the category button
 * labels and the favourite names. It asserts nothing, so it passes whenever startup throws no
 * exception.
 */
package com.torneNor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, on Robolectric: `mvn -q test -Dtest=Launch`. The application
 * (CommonClass) and the launcher screen come from the manifest; it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher class is looked up by name from the intent, so the test follows whatever
		// screen the manifest names.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " and "
				+ splash.getClass().getSimpleName());
		// Five seconds covers the splash delay, after which the splash starts the home screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

		// Host.startHome waits until the favourites adapter is set before the lists are printed.
		MainActivity home = Host.startHome(shadowOf(splash).getNextStartedActivity()).get();
		System.out.println("Home screen, categories:");
		for (int id : new int[] { R.id.pulse_grain, R.id.vegetable, R.id.spice, R.id.fruit, R.id.dryfruits_nut,
				R.id.oil_liquid }) {
			System.out.println("  [" + ((Button) home.findViewById(id)).getText() + "]");
		}
		System.out.println("Favourites:");
		for (String name : Host.names((ListView) home.findViewById(R.id.listView))) {
			System.out.println("  " + name);
		}
	}
}
