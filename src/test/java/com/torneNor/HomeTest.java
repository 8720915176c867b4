/*
 * Runs the home screen with its bundled database and, through Host, builds each screen it starts
 * as Android would. The screens share CommonClass statics and the database helper singleton, so
 * Host.reset runs before and after each test. Each test therefore starts from the asset data,
 * where Turmeric and Mango are the favourites. An Item_Details screen is built from the intent
 * that home started last, so a test must click before it calls follow.
 */
package com.torneNor;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home screen and the Item_Details screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private ActivityController<MainActivity> home;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		// A null intent starts home directly rather than from the splash screen.
		home = Host.startHome(null);
	}

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	private ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView);
	}

	private String text(Item_Details details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	private Item_Details openCategory(int category) {
		home.get().findViewById(category).performClick();
		// follow takes the intent this click just started, and without the click it would find an
		// older intent or none.
		return Host.follow(home.get(), Item_Details.class);
	}

	@Test
	public void firstStartListsFavouritesWithImagesAndBanner() {
		ListView favourites = list(home.get());
		assertEquals(asList("Turmeric", "Mango"), Host.names(favourites));
		ImageView image = (ImageView) favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.image_item);
		assertEquals(R.drawable.healthpedia_3, shadowOf(image.getDrawable()).getCreatedFromResId());
		// The banner is expected as the first child of the bottom layout.
		assertTrue(((LinearLayout) home.get().findViewById(R.id.bottmLayout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void searchIconShowsAndHidesTheBox() {
		ImageView search = (ImageView) home.get().findViewById(R.id.search);
		View box = home.get().findViewById(R.id.edit_search);
		// Each click toggles both the box's visibility and the icon between search_close and
		// icon_search.
		search.performClick();
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals(R.drawable.search_close, shadowOf(search.getBackground()).getCreatedFromResId());
		search.performClick();
		assertEquals(View.GONE, box.getVisibility());
		assertEquals(R.drawable.icon_search, shadowOf(search.getBackground()).getCreatedFromResId());
	}

	@Test
	public void categoryListsThatCategory() {
		assertEquals(asList("Mango", "Banana"), Host.names(list(openCategory(R.id.fruit))));
		assertEquals(asList("Olive oil"), Host.names(list(openCategory(R.id.oil_liquid))));
	}

	@Test
	public void searchListsEnglishOrGeneralNamesStartingWithText() {
		EditText box = (EditText) home.get().findViewById(R.id.edit_search);
		home.get().findViewById(R.id.search).performClick();
		// The text carries a trailing space, yet Mango is still listed, and Red lentil is listed
		// through its general name.
		box.setText("ma ");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Submitting from the keyboard hides the search box again.
		assertEquals(View.GONE, box.getVisibility());
		assertEquals(asList("Red lentil", "Mango"), Host.names(list(Host.follow(home.get(), Item_Details.class))));

		box.setText("Zz");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// A search with no match still opens a list screen, with an empty adapter.
		assertEquals(0, list(Host.follow(home.get(), Item_Details.class)).getAdapter().getCount());
	}

	@Test
	public void rowShowsItsDetailsAndBackShowsTheList() {
		Item_Details details = openCategory(R.id.fruit);
		// Row 1 of the fruit list is Banana, and performItemClick runs the screen's listener with
		// that position.
		list(details).performItemClick(null, 1, 0);
		assertEquals("Banana", text(details, R.id.eng_name));
		assertEquals("Musa acuminata", text(details, R.id.botanical_name));
		assertEquals("Fruit", text(details, R.id.used_as));
		assertEquals("Eaten fresh, in smoothies and baking", text(details, R.id.most_use));
		assertEquals("Potassium: Keeps blood pressure steady\nEnergy: Quick natural sugars",
				text(details, R.id.health_benefits));

		// Back from a row's details returns to the list without finishing the screen.
		details.onBackPressed();
		assertEquals(View.VISIBLE, list(details).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.details).getVisibility());
		assertFalse(details.isFinishing());
	}

	@Test
	public void favouriteMarkedOrUnmarkedInDetailsShowsOnHome() {
		Item_Details details = openCategory(R.id.fruit);
		list(details).performItemClick(null, 1, 0);
		assertEquals("Add to favourites", text(details, R.id.btn_favorite));
		details.findViewById(R.id.btn_favorite).performClick();
		assertEquals("Remove favourite", text(details, R.id.btn_favorite));
		// Pausing and resuming home makes it rebuild its favourites, after onFavorite set
		// isFavItemDetails.
		home.pause().resume();
		assertEquals(asList("Turmeric", "Mango", "Banana"), Host.names(list(home.get())));

		// Opening a category replaces CommonClass.item_id, so the favourite screen must read the
		// favourites again to find Banana at position 2.
		openCategory(R.id.spice);
		list(home.get()).performItemClick(null, 2, 0);
		Item_Details favourite = Host.follow(home.get(), Item_Details.class);
		assertEquals("Banana", text(favourite, R.id.eng_name));
		// Removing the favourite from this screen drops Banana from home on its next resume.
		favourite.findViewById(R.id.btn_favorite).performClick();
		home.pause().resume();
		assertEquals(asList("Turmeric", "Mango"), Host.names(list(home.get())));
	}

	@Test
	public void homeRecreatedAfterViewingAFavouriteResumesWithoutError() {
		list(home.get()).performItemClick(null, 0, 0);
		Host.follow(home.get(), Item_Details.class);
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// Errors are read from stderr, so an exception that is caught and printed during recreate
		// still fails the check.
		System.setErr(new PrintStream(errors));
		try {
			home.recreate();
		} finally {
			// Restored in finally, so a throwing recreate still leaves System.err as it was.
			System.setErr(stderr);
		}
		assertFalse(errors.toString(), errors.toString().contains("NullPointerException"));
	}

	@Test
	public void shareButtonSharesTheItemOnFacebook() {
		Item_Details details = openCategory(R.id.fruit);
		list(details).performItemClick(null, 0, 0);
		details.findViewById(R.id.btn_share).performClick();
		// Login and post each answer on the main looper after a delay, so a second of idling lets
		// both finish before the toast is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Shared Successfully", ShadowToast.getTextOfLatestToast());
	}
}
