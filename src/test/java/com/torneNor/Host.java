package com.torneNor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.torneNor.database.DataBaseHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part for the tests: starts screens as Android would and waits as it would. */
public final class Host {

	/** The app's static fields outlive one Robolectric test, the app's data folder does not. */
	public static void reset() throws Exception {
		Field helper = DataBaseHelper.class.getDeclaredField("_dbHelper");
		helper.setAccessible(true);
		if (helper.get(null) != null) {
			((DataBaseHelper) helper.get(null)).close();
			helper.set(null, null);
		}
		CommonClass.isFavItemDetails = false;
		CommonClass.search_criteria = -1;
		CommonClass.arrayList = new ArrayList<List_item>();
		CommonClass.item_id = new ArrayList<String>();
		Session.setActiveSession(null);
	}

	/** Starts the home screen and waits until its background task has fetched the database. */
	public static ActivityController<MainActivity> startHome(Intent intent) throws InterruptedException {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
		ListView listView = (ListView) home.get().findViewById(R.id.listView);
		for (int i = 0; i < 500 && listView.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		return home;
	}

	/** Starts the screen that the activity asked for last. */
	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The English names that a list shows, in order. */
	public static List<String> names(ListView listView) {
		List<String> names = new ArrayList<String>();
		ListAdapter adapter = listView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, listView).findViewById(R.id.eng_name)).getText().toString());
		}
		return names;
	}
}
