package com.telnedex.beymen.Analytics

/**
 * Each entry maps to the token string passed as adjustKey; the entry name alone is not sent.
 */
enum class ClubAdjustEventConstant(val adjustKey: String) {

 	ADJUST_EVENT_APP_TOKEN_KEY("YOUR_ADJUST_APP_TOKEN"),
	/**
	 * Event tokens must match the tokens configured for this app; changing a value sends events
	 * under a different token.
	 */
	ADJUST_EVENT_HOME_EVENT_KEY("lnq483"), // home event token
	ADJUST_EVENT_LOGIN_EVENT_KEY("l8lywx"), // login event token
	ADJUST_EVENT_SIGN_UP_EVENT_KEY("oxykk2"), // sign up event token
	ADJUST_EVENT_CART_VIEW_EVENT_KEY("5v7ykk"), // cart view event token
	ADJUST_EVENT_PRODUCT_DETAIL_EVENT_KEY("z4jso8"), // product detail event token
	ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY("43sldt"), // product search event token
	ADJUST_EVENT_PRODUCT_LIST_EVENT_KEY("rby607"), // product list event token
	ADJUST_EVENT_CHECKOUT_EVENT_KEY("7np6vy"), // checkout event token
	ADJUST_EVENT_PAYMENT_EVENT_KEY("m6obqm"), // payment event token
	ADJUST_EVENT_ADD_TO_CART_EVENT_KEY("2yob0n"), // add to cart event token
	ADJUST_EVENT_ORDER_EVENT_KEY("7auiiv"), // order event token
	ADJUST_EVENT_STORE_EVENT_KEY("ginr09"); // store event token

}
