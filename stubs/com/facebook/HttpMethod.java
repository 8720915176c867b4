// Stand-in for the Facebook SDK, which has no server here: the method of a Graph request.
package com.facebook;

public enum HttpMethod {
	GET, POST
}
