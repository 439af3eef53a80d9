package mivetra.android_wis.request.toolbox;

import org.json.JSONArray;

import mivetra.android_wis.request.Response;

public class JsonArrayRequest extends JsonRequest<JSONArray> {
    /**
     * Creates a new request.
     * @param url URL to fetch the JSON at
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener,
            Response.ErrorListener errorListener) {
        // Passing null as the body makes this a request that sends no JSON payload and expects an
        // array back.
        super(url, null, listener, errorListener);
    }
}
