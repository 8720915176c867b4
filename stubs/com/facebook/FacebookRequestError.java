// Stand-in for the Facebook SDK, which has no server here: why a Graph request failed.
package com.facebook;

public final class FacebookRequestError {
	private final int requestStatusCode;

	public FacebookRequestError(int requestStatusCode) {
		this.requestStatusCode = requestStatusCode;
	}

	public int getRequestStatusCode() {
		return requestStatusCode;
	}
}
