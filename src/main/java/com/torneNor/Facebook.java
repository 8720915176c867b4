/*
 * Wraps the Facebook SDK so the app can log in and then share through a feed dialog, or post a
 * status update with the stored text. loginFacebook and postImage each first post message 0 to
 * mHandler, which shows a progress dialog. The session or request callback later dismisses that
 * shared dialog field and then opens the feed dialog or shows a toast. The text must be set
 * through setPostText before either call, since both read post_text.
 */
package com.torneNor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.Session.OpenRequest;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;
import com.facebook.widget.WebDialog.OnCompleteListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak") public class Facebook {

	/**
	 * Only the latest instance is kept. getInstance builds a new one on every call, bound to the
	 * activity passed in.
	 */
	private static Facebook instance=null;
	private Activity context;
	String post_text="";
	/**
	 * Progress dialog opened by mHandler and closed by the callbacks. It is null when none is
	 * open.
	 */
	private Dialog dialog;
	Bitmap bitmapimg;
	
	private Facebook(Activity context) {
		this.context=context;
	}

	public static Facebook getInstance(Activity context) {
		instance = new Facebook(context);
		return instance;
	}
	
public void setBitmap(Bitmap bitmap) {
	this.bitmapimg=bitmap;
}




	public void loginFacebook(){

		try{
			// Delayed by 1 ms so the progress dialog is shown from the handler's message queue
			// rather than inside this call.
			mHandler.sendEmptyMessageDelayed(0,1);
			// These permission names go into the open request along with the callback below.
			List <String> permissions = new ArrayList<String>();
			permissions.add("email");
			permissions.add("user_friends");
			permissions.add("publish_actions");
			openActiveSession(context, true, new Session.StatusCallback(){

				@Override
				public void call(Session session, SessionState state,Exception exception) {

					// Dismisses the progress dialog on every state change and clears the field, so
					// a later callback finds null and does not close it again.
					if (dialog!=null){
						dialog.dismiss();dialog.cancel();
						dialog = null;
					}

					Log.e("session opened", "StatusCallback");
					// Only an opened session leads to the feed dialog. Any other state ends here
					// after logging.
					if (session.isOpened()) {
						Log.e("session opened", "true");

						publishFeedDialog() ;
					}

				}}, permissions);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh session on each call. It is made active and opened for read when its token
	 * was loaded from cache or when login UI is allowed; otherwise null is returned. loginFacebook
	 * passes true, so its call always opens the session.
	 */
	private static Session openActiveSession(Activity activity, boolean allowLoginUI, Session.StatusCallback callback, List<String> permissions) {
		OpenRequest openRequest = new OpenRequest(activity).setPermissions(permissions).setCallback(callback);
		Session session = new Session.Builder(activity).build();
		if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState()) || allowLoginUI) {
			Session.setActiveSession(session);
			session.openForRead(openRequest);
			return session;
		} 
		return null;
	}
	
	/**
	 * Shares through the web feed dialog. The description is whatever setPostText last stored,
	 * empty by default. The launcher icon is sent as JPEG bytes at quality 100.
	 */
	private void publishFeedDialog() {
		 Bundle params = new Bundle();
	         params.putString("name", "FoodPedia");
	         params.putString("description", post_text);
	         params.putString("caption",
	                 "It tell me History, Fun facts, World's largest producer of natural ingredients like Vegetable, Fruits, Spices etc!");
	         params.putString("link",
	                 "https://play.google.com/store/apps/details?id="+context.getPackageName());
	         Bitmap launcherIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.launcher_icon);
	     	ByteArrayOutputStream stream = new ByteArrayOutputStream();
	     	launcherIcon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
	     	byte[] bitMapData = stream.toByteArray();
	     	params.putByteArray("picture", bitMapData);
	     	
	     	
	         // The feed dialog runs against whichever session openActiveSession last made active.
	         WebDialog feedDialog = ((
	                 new WebDialog.FeedDialogBuilder(context,
	                         Session.getActiveSession(),
	                         params)).setOnCompleteListener(new OnCompleteListener() {

	                     @Override
	                     public void onComplete(Bundle values,
	                            FacebookException error) {
	                         if (error == null) {
	                             // When the story is posted, report the success
	                             final String postId = values.getString("post_id");
	                             if (postId != null) {
	                                 Toast.makeText(context,
	                                         "Shared Successfully",
	                                         Toast.LENGTH_SHORT).show();
	                             } else {
	                                 // User clicked the Cancel button
	                                 Toast.makeText(context.getApplicationContext(), 
	                                         "Publish cancelled", 
	                                         Toast.LENGTH_SHORT).show();
	                             }
	                         } else if (error instanceof FacebookOperationCanceledException) {
	                             // User clicked the "x" button
	                             Toast.makeText(context.getApplicationContext(), 
	                                     "Publish cancelled", 
	                                     Toast.LENGTH_SHORT).show();
	                         } else {
	                             // Generic, ex: network error
	                             Toast.makeText(context.getApplicationContext(), 
	                                     "Error posting story", 
	                                     Toast.LENGTH_SHORT).show();
	                         }
	                     }

	                 })).build();
	         feedDialog.show();
	     }
	
	
	
	private void postPhoto() {
	}

	@SuppressWarnings("deprecation")
	public void postImage() {
		try{
			mHandler.sendEmptyMessageDelayed(0,1);
			// Sends post_text as a status update through the active session. The callback runs
			// when the asynchronous request completes.
			Request uploadRequest = Request.newStatusUpdateRequest(Session.getActiveSession(),post_text,
					new Request.Callback() {
						public void onCompleted(Response response) {
							if (dialog!=null){
								dialog.dismiss();dialog.cancel();
								dialog = null;
							}
							Log.e("", "response: "+response); 
							// Failure is reported only when there is an error and no graph object.
							// A response that carries both counts as success.
							if(response.getError()!=null&&response.getGraphObject()==null){
								try{
									Toast.makeText(context, "Please try Again!",Toast.LENGTH_LONG).show();
								}catch(Exception e){
									e.printStackTrace();
								}
								Log.e("", "getRequestStatusCode: "+response.getError().getRequestStatusCode());
							}else{
								Toast.makeText(context, "Shared successfully",Toast.LENGTH_LONG).show();
							}
						}
					});
			uploadRequest.executeAsync();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void readGroup() {
		try{
			Request.Callback callback = new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					try{	
						Log.e("", "response: "+response);
						GraphObject go  = response.getGraphObject();
						JSONObject  jso = go.getInnerJSONObject();
						JSONArray arr = jso.getJSONArray( "data" );


						for ( int i = 0; i < ( arr.length() ); i++ )
						{
							JSONObject json_obj = arr.getJSONObject( i );
							String  picture  = json_obj.getString("picture");
							String  message= json_obj.getString("message");

							Log.e("", "picture: "+picture); 
							Log.e("", "message: "+message); 

						}
					}catch(JSONException je){
						je.printStackTrace();
					}
				}
			};
			String groupIdlink = "osho.international/feed";
			Request request = new Request(Session.getActiveSession(),"/"+groupIdlink,null,HttpMethod.GET,
					callback); 
			request.executeAsync();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Message 0 shows "Please wait...", 1 starts loginFacebook and 2 shows "Loading...". Any other
	 * value does nothing. The dialogs can be cancelled with back but not by touching outside them.
	 */
	@SuppressLint("HandlerLeak") 
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				try{
					dialog = ProgressDialog.show( context, "", "Please wait...");
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
				}catch (Exception e){ e.printStackTrace();}
				break;

			case 1:
				loginFacebook();
				break;
			case 2:
				dialog = ProgressDialog.show( context, "", "Loading...");
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				break;
			default:
				break;
			}
		};
	};

	public void setPostText(String message) { // this is the text to be posted
		post_text=message;

	}
}
