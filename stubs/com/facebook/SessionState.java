// Stand-in for the Facebook SDK, which has no server here: the states a Session passes through.
package com.facebook;

public enum SessionState {
	CREATED, CREATED_TOKEN_LOADED, OPENED
}
