// Stand-in for the Facebook SDK, which has no server here: a plain dialog that, once shown, posts
// the feed story under a new id when its session is open, else fails, and closes.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.UUID;

public class WebDialog extends Dialog {
	private final Session session;
	private final OnCompleteListener onCompleteListener;

	WebDialog(Context context, Session session, OnCompleteListener onCompleteListener) {
		super(context);
		this.session = session;
		this.onCompleteListener = onCompleteListener;
	}

	@Override
	public void show() {
		super.show();
		Bundle values = null;
		FacebookException error = null;
		if (session != null && session.isOpened()) {
			values = new Bundle();
			values.putString("post_id", UUID.randomUUID().toString());
		} else {
			error = new FacebookException("No open session");
		}
		dismiss();
		if (onCompleteListener != null) {
			onCompleteListener.onComplete(values, error);
		}
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Session session;
		private OnCompleteListener onCompleteListener;

		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.session = session;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener onCompleteListener) {
			this.onCompleteListener = onCompleteListener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, session, onCompleteListener);
		}
	}
}
