/*
 * Provides a stateless Volley Response.ErrorListener that can be passed wherever an error callback
 * is required.
 */
package mivetra.android_wis;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServerRequestClosure2 implements Response.ErrorListener {

	public ServerRequestClosure2() {
	}

	// Request errors are ignored.
	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
