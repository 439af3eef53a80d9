// Stand-in for Zendesk SDK's callback (not served by any registry here): only the members the app calls.
package com.zendesk.service;

/** The outcome of a Zendesk call. */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
