/*
 * Shows a list of items picked by CommonClass.search_criteria, and shows one item's details in the
 * same screen by hiding the list and showing the details view. The details appear after a row tap,
 * or at once when the screen is opened for a favourite. All data passes through CommonClass
 * statics. setListItem gives the database read fresh arrayList and item_id lists under the
 * criteria it sets, and showDetails switches the criteria to item details before reading the
 * fields it shows. The favourite button needs showDetails to have run first, because its update
 * uses the id that showDetails keeps.
 */
package com.torneNor;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torneNor.database.DataBaseHelper;

import java.util.ArrayList;

/**
 * Lists the items of a category or a search, and shows one item's details. Opened for a favourite
 * (CommonClass.isFavItemDetails), it shows that favourite's details alone.
 */
public class Item_Details extends Activity {

	/** Position of the tapped favourite in the home screen's list. */
	public static int fav_item_id;
	private DataBaseHelper database;
	private ListView listView;
	private View details;
	/**
	 * Id of the item in the details view, used by onFavorite's update.
	 */
	private String detail_item_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_details);
		listView=(ListView)findViewById(R.id.listView);
		details=findViewById(R.id.details);
		database=DataBaseHelper.getInstance(getApplicationContext());

		if(CommonClass.isFavItemDetails){
			// The favourites are read again, as a list opened since may have replaced item_id.
			setListItem(CommonClass.SEARCH_FAV_ITEMS);
			// fav_item_id indexes item_id, so the favourites must come back in the order the home
			// screen listed them.
			showDetails(CommonClass.item_id.get(fav_item_id));
		}else{
			setListItem(CommonClass.search_criteria);
			listView.setAdapter(new ListAdapter(Item_Details.this, CommonClass.arrayList));
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// The row's position picks the id from item_id, which lines up with arrayList
					// row for row.
					showDetails(CommonClass.item_id.get(position));
				}
			});
		}
	}

	/**
	 * Sets the criteria before the read and hands it new, empty lists to fill, so rows from an
	 * earlier read never mix in.
	 */
	private void setListItem(int search_criteria){
		CommonClass.search_criteria=search_criteria;
		CommonClass.arrayList=new ArrayList<List_item>();
		CommonClass.item_id=new ArrayList<String>();
		database.opendatabase(0);
	}

	private void showDetails(String item){
		detail_item_id=item;
		// The read below is made under the details criteria, and the fields shown after it are
		// taken from CommonClass once it returns; item must be a decimal number, or parseInt
		// throws NumberFormatException.
		CommonClass.search_criteria=CommonClass.SEARCH_ITEM_DETAILS;
		database.opendatabase(Integer.parseInt(item));

		StringBuilder benefits=new StringBuilder();
		// Each title is paired with the detail at the same index, one per line; with titles
		// Potassium and Energy the text ends as "Potassium: Keeps blood pressure steady\nEnergy:
		// Quick natural sugars", trim dropping the last newline.
		for(int i=0;i<CommonClass.healthBTitles.length;i++){
			benefits.append(CommonClass.healthBTitles[i]).append(": ").append(CommonClass.healthBDetails[i]).append("\n");
		}
		((TextView)findViewById(R.id.eng_name)).setText(CommonClass.engName);
		((TextView)findViewById(R.id.botanical_name)).setText(CommonClass.botanicalName);
		((TextView)findViewById(R.id.used_as)).setText(CommonClass.used_as_str);
		((TextView)findViewById(R.id.most_use)).setText(CommonClass.common_use);
		((TextView)findViewById(R.id.health_benefits)).setText(benefits.toString().trim());
		setFavoriteButton();
		listView.setVisibility(View.GONE);
		details.setVisibility(View.VISIBLE);
	}

	private void setFavoriteButton(){
		((Button)findViewById(R.id.btn_favorite)).setText(CommonClass.isFavoriteItem?"Remove favourite":"Add to favourites");
	}

	public void onFavorite(View v){
		ContentValues values=new ContentValues();
		// The value is stored as text and is the opposite of the current flag, so an item not yet
		// a favourite gets "true".
		values.put("IsFavoriteItem", CommonClass.isFavoriteItem?"false":"true");
		database.update(DataBaseHelper.DATABASE_TABLE_HEALTH_PEDIA, values, "Item_ID=?", new String[]{detail_item_id});
		// The flag is flipped only after the update so that the label set below matches the stored
		// value.
		CommonClass.isFavoriteItem=!CommonClass.isFavoriteItem;
		// Makes the home screen rebuild its favourites when it resumes.
		CommonClass.isFavItemDetails=true;
		setFavoriteButton();
	}

	public void onShare(View v){
		Facebook facebook=Facebook.getInstance(this);
		facebook.setPostText(CommonClass.social_text);
		facebook.loginFacebook();
	}

	@Override
	public void onBackPressed() {
		// From a list, Back leaves the details for the list again.
		if(details.getVisibility()==View.VISIBLE&&listView.getAdapter()!=null){
			details.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}else{
			// Opened for a favourite, the list never got an adapter, so Back closes the screen
			// instead.
			super.onBackPressed();
		}
	}
}
