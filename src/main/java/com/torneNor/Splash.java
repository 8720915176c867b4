/*
 * Splash screen that loads an interstitial ad and then moves to MainActivity, either when the ad
 * closes or after a 5-second timeout. isNextActvityCalled ensures MainActivity is started at most
 * once. isBackPressed is set when the ad is shown, so the timeout leaves navigation to the ad's
 * close callback.
 */
package com.torneNor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
private InterstitialAd interstitial;
private boolean isBackPressed=false,isNextActvityCalled;
private final String adUnitFscreen="YOUR_INTERSTITIAL_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		displayFullScreenAd();
		
		mHandler.sendEmptyMessageDelayed(0, 5000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isBackPressed=true;
		// Both flags are set so that a pending timeout or a late ad callback starts nothing after
		// the screen is destroyed.
		isNextActvityCalled=true;
	}
	
	Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Timeout: move on unless the ad or a back press already took over
			if (!isBackPressed && !isNextActvityCalled) {
				isNextActvityCalled=true;
				startActivity(new Intent(Splash.this,	MainActivity.class));
				displayToast("Going to next screen!");
				finish();
			}
		};
	};
	
	private void displayFullScreenAd() {
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitFscreen);
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			
			public void onAdLoaded() {
				displayToast("onAdLoaded");
				// For example, if the ad loads at 2 s, it is shown and isBackPressed is set. The 5
				// s timeout then does nothing, and onAdClosed starts MainActivity. If the ad loads
				// after the timeout has already navigated, this returns early.
				if (isNextActvityCalled) {
					return;
				}
				isBackPressed=true;
				interstitial.show();
			}
			
			public void onAdClosed() {
				displayToast("onAdClosed");
				super.onAdClosed();
				if (!isBackPressed || isNextActvityCalled) {
					return;
				}
				isNextActvityCalled=true;
				startActivity(new Intent(Splash.this,	MainActivity.class));
				finish();
			}
			
			public void onAdLeftApplication() {
				displayToast("onAdLeftApplication");
				super.onAdLeftApplication();
			}
			
			public void onAdOpened() {
				displayToast("onAdOpened");
				super.onAdOpened();
			}
		});
	}
	
	private void displayToast(String msg) {
	}
}
