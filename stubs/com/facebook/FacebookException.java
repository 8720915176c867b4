// Stand-in for the Facebook SDK, which has no server here: an error of a Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
