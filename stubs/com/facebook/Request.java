// Stand-in for the Facebook SDK, which has no Graph server here: a request made with an open
// session creates a new object and answers its id, any other an error, on the main looper a moment
// later, as the server would.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	private final Session session;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
		return new Request(session, "me/feed", null, HttpMethod.POST, callback);
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Response response;
				if (session != null && session.isOpened()) {
					JSONObject json = new JSONObject();
					try {
						json.put("id", UUID.randomUUID().toString());
					} catch (JSONException e) {
						throw new FacebookException(e.toString());
					}
					response = new Response(new GraphObject(json), null);
				} else {
					response = new Response(null, new FacebookRequestError(400));
				}
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		}, 100);
	}
}
