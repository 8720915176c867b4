// Stand-in for the Facebook SDK, which has no login or server here: a session keeps no token, so a
// built one is CREATED, and openForRead opens it at once and tells the request's callback on the
// main looper a moment later, as the login screen would on its return.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Session {
	private static Session activeSession;
	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public void openForRead(final OpenRequest openRequest) {
		state = SessionState.OPENED;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (openRequest.callback != null) {
					openRequest.callback.call(Session.this, state, null);
				}
			}
		}, 100);
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static final class Builder {
		public Builder(Context context) {
		}

		public Session build() {
			return new Session();
		}
	}

	public static final class OpenRequest {
		private List<String> permissions;
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}
}
