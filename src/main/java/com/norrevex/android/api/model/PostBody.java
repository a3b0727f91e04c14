/*
 * Wraps one request object in a JSON-RPC 2.0 style envelope, with fixed version, method and id
 * strings and the object as the only entry of params.
 */
package com.norrevex.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class PostBody<T> {

	 public String jsonrpc;

	 public List<T> params;

	 public String method;

	 public String id;

	public PostBody(T t) {
		this.jsonrpc = "2.0";
		// Method and id are the same constants whatever T is, so every body built here names the
		// same remote call.
		this.method = "updateUserInfo";
		this.id = "api.request10001";
		// A fresh list per instance, holding exactly the one argument passed in; a null t is still
		// added as a single null entry.
		params = new ArrayList<>();
		this.params.add(t);
	}
}
