/*
 * Checks when the database helper keeps the app's database and when it copies the asset database
 * again, and that it can be built when the app targets a newer platform. Host.reset runs before
 * and after each test and drops the helper singleton, so each getInstance builds a new helper as
 * on a fresh start.
 */
package com.torneNor.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.torneNor.CommonClass;
import com.torneNor.Host;
import com.torneNor.List_item;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	@After
	public void reset() throws Exception {
		Host.reset();
	}

	/**
	 * Reads the favourite ids the way Item_Details does, through the shared CommonClass lists.
	 */
	private ArrayList<String> favourites() {
		CommonClass.search_criteria = CommonClass.SEARCH_FAV_ITEMS;
		CommonClass.arrayList = new ArrayList<List_item>();
		CommonClass.item_id = new ArrayList<String>();
		DataBaseHelper.getInstance(context).opendatabase(0);
		return CommonClass.item_id;
	}

	@Test
	public void newerAppVersionReplacesDatabaseWithAssetCopy() throws Exception {
		ContentValues values = new ContentValues();
		values.put("IsFavoriteItem", "true");
		DataBaseHelper.getInstance(context).update(DataBaseHelper.DATABASE_TABLE_HEALTH_PEDIA, values, "Item_ID=?",
				new String[] { "1" });

		Host.reset();
		assertTrue("same version keeps the database", favourites().contains("1"));

		Host.reset();
		SharedPreferences settings = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// A stored manifest_version older than the app's makes the next helper replace the
		// database, which drops the favourite set above, and the stored version becomes 1.0.
		settings.edit().putFloat("manifest_version", 0.5f).commit();
		assertFalse(favourites().contains("1"));
		assertEquals(1.0f, settings.getFloat("manifest_version", 0), 0);
	}

	@Test
	public void helperIsBuiltWhenTheAppTargetsANewerPlatform() {
		context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.VANILLA_ICE_CREAM;
		// Items 3 and 4 are the asset database's favourites.
		assertEquals(asList("3", "4"), favourites());
	}
}
