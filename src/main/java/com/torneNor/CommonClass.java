/*
 * Application subclass that registers the Facebook app id at startup and holds static fields that
 * the screens use to pass state to each other, such as the chosen category, the search text, the
 * search mode and the current item list. A screen writes these fields and then calls
 * startActivity, and the next screen reads them, so each field must be assigned before the launch.
 */
package com.torneNor;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.facebook.internal.Utility;

import java.util.ArrayList;

public class CommonClass extends Application{
	public static final String FB_APP_ID="YOUR_FACEBOOK_APP_ID";
	public static final String subj_mail="About";
	/**
	 * These are mutable shared strings. cat_id takes one of the category ids below, and
	 * search_string holds trimmed search text.
	 */
	public static String engName,used_as_str,genName,cat_id,search_string,botanicalName,common_use,
						social_text;
	
	public static  String fruitsID="Fruit",vegID="Vegetable",dryFruitsID="Dryfruit",grainsID="Grains"
							,spicesId="Spices",oilsID="Oils";
							
	public static String []overViewTitles,overViewDetails,healthBTitles,healthBDetails,localName_title,
										localName_details;
	
	public static boolean isFavoriteItem,isFavItemDetails=false;
	/**
	 * These are the search modes stored in search_criteria. That field starts at -1, which matches
	 * none of them.
	 */
	public static final int SEARCH_FAV_ITEMS=1,SEARCH_ITEMS=2,SEARCH_ITEM_DETAILS=3,SEARCH_ANY_ITEM=4,
						OVERVIEW=11,HEALTH=12;
	public static int search_criteria=-1;
	public static ArrayList<List_item> arrayList=new ArrayList<List_item>();
	public static ArrayList<String> item_id=new ArrayList<String>();
	@Override
	public void onCreate() {
		super.onCreate();
		// Registered once per process, before any screen builds a Facebook session.
		Utility.setApplicationId(getApplicationContext(), FB_APP_ID);
	}

	/**
	 * Shows a dialog built from the custom_dialog layout with no title bar. Both of its buttons
	 * only dismiss it.
	 */
	public static void custom_dialog(Context context){
		final Dialog	dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		Button post = (Button) dialog.findViewById(R.id.btn_post);
		post.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
