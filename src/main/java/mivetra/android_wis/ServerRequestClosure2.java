package mivetra.android_wis;

import mivetra.android_wis.request.Response;

class ServerRequestClosure2 implements Response.ErrorListener {

	public ServerRequestClosure2() {
	}

	// Request errors are ignored.
	@Override
	public final void onErrorResponse() {
	}
}
