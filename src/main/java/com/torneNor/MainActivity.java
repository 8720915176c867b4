/*
 * Home screen with a banner ad, category buttons, a favourites list and a search box that can be
 * opened and closed. Each action writes the search mode and related fields into CommonClass
 * statics and then starts Item_Details. Database access begins 100 ms after creation: the handler
 * launches an AsyncTask that obtains DataBaseHelper off the UI thread and then builds the
 * favourites list back on the UI thread. database stays null until that task finishes.
 */
package com.torneNor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.torneNor.database.DataBaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends Activity {

	private Intent intent;
	private EditText edit_search;
	private ImageView search;
	/**
	 * True while the search box is open. onSearch and the editor listener flip it, and onResume
	 * resets it to false.
	 */
	private boolean toSearch=false;
	private AdView adView;
	private DataBaseHelper database;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		displayAd();

		initializeComponentUI();
		mHandler.sendEmptyMessageDelayed(1, 100);
	}

	private void displayAd() {
		// The banner is added to bottmLayout, and its request marks the emulator as a test device.
		adView=new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);       
		LinearLayout layout = (LinearLayout) findViewById(R.id.bottmLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();
		adView.loadAd(adRequest);
	}

	private void initializeComponentUI(){
		search=(ImageView)findViewById(R.id.search);
		edit_search=(EditText)findViewById(R.id.edit_search);
		edit_search.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action starts a search. toSearch flips back to false because the
				// box was open, and the box is hidden after the details screen is launched.
				if(actionId==EditorInfo.IME_ACTION_DONE){					
					toSearch=!toSearch;
					search.setBackgroundResource(R.drawable.icon_search);
					CommonClass.search_string=edit_search.getText().toString().trim();
					CommonClass.isFavItemDetails=false;
					CommonClass.search_criteria=CommonClass.SEARCH_ANY_ITEM;
					intent=new Intent(MainActivity.this,Item_Details.class);
					startActivity(intent);
					edit_search.setVisibility(View.GONE);
				}
				// Returning false leaves the event unconsumed, so the input method still handles
				// Done itself.
				return false;
			}
		});
		
	}

	private void setListItem(){
		// The mode is set first so the details screen sees SEARCH_FAV_ITEMS for taps on this list.
		CommonClass.search_criteria=CommonClass.SEARCH_FAV_ITEMS;
		// Fresh lists replace the previous ones before opendatabase(0) runs. The adapter is then
		// built over whatever CommonClass.arrayList holds after that call.
		CommonClass.arrayList=new ArrayList<List_item>();
		CommonClass.item_id=new ArrayList<String>();
		database.opendatabase(0);
		
		ListView listView=(ListView)findViewById(R.id.listView);
		ListAdapter adapter=new ListAdapter(MainActivity.this, CommonClass.arrayList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The tapped position goes into a static of Item_Details, and isFavItemDetails is
				// set true. onResume checks that flag to rebuild this list when the user comes
				// back.
				Item_Details.fav_item_id=position;
				CommonClass.isFavItemDetails=true;
				intent=new Intent(MainActivity.this, Item_Details.class);
				startActivity(intent);
			}
		});
	}
	@SuppressLint("HandlerLeak") private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(android.os.Message msg) {
			// Every message starts a new handleDB task, whatever its what value.
			new handleDB().execute();
		};
	};

	private class handleDB extends AsyncTask<Void, Void, JSONObject>{

		@Override
		protected JSONObject doInBackground(Void... params) {
			try{
				// If getInstance fails, the exception is only printed and database keeps its
				// previous value.
				database=DataBaseHelper.getInstance(getApplicationContext());
			}catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			setListItem();
		}
	}
	
	/**
	 * Maps the clicked category view to its CommonClass id. An id with no matching case leaves
	 * cat_id as it was, and the details screen still opens in SEARCH_ITEMS mode.
	 */
	public void onItemClick(View v){	

		switch (v.getId()) {
		case R.id.pulse_grain:
			CommonClass.cat_id=CommonClass.grainsID;
			break;
		case R.id.vegetable:
			CommonClass.cat_id=CommonClass.vegID;
			break;
		case R.id.spice:
			CommonClass.cat_id=CommonClass.spicesId;
			break;
		case R.id.fruit:		
			CommonClass.cat_id=CommonClass.fruitsID;
			break;
		case R.id.dryfruits_nut:		
			CommonClass.cat_id=CommonClass.dryFruitsID;
			break;
		case R.id.oil_liquid:
			CommonClass.cat_id=CommonClass.oilsID;
			break;
		default:
			break;
		}
		CommonClass.isFavItemDetails=false;
		CommonClass.search_criteria=CommonClass.SEARCH_ITEMS;
		intent=new Intent(MainActivity.this,Item_Details.class);
		startActivity(intent);
	}

	/**
	 * Toggles the search box. For example, with toSearch false a tap sets it true, shows the box
	 * with the close icon and requests the keyboard; the next tap sets it false and hides the
	 * keyboard and the box.
	 */
	public void onSearch(View V){
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(!toSearch){
			toSearch=!toSearch;
			edit_search.setVisibility(View.VISIBLE);
			search.setBackgroundResource(R.drawable.search_close);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);	//To show keyboard
		}else{
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);	//To hide keyboard
			toSearch=!toSearch;
			search.setBackgroundResource(R.drawable.icon_search);
			edit_search.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		try{
			super.onResume();
			// Favourites are rebuilt only when returning from a favourite's details, and only once
			// the database is fetched; a recreated screen fills them after its fetch. The search
			// box is reset to hidden on every resume.
			if(CommonClass.isFavItemDetails&&database!=null){
				setListItem();
			}
			toSearch=false;
			edit_search.setVisibility(View.GONE);
			search.setBackgroundResource(R.drawable.icon_search);
			// Resumes the existing banner if one was built; otherwise a new one is built and
			// loaded.
			if(adView!=null){
				adView.resume();			}else{
					displayAd();
				}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPause() {
		// Pausing and destroying the banner follow this activity's own lifecycle.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
