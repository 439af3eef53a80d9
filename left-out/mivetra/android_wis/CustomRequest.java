/*
 * Runs each element of a JSON array response as a command, then hands the same array to the
 * caller. parseNetworkResponse decodes the body and reads each object's "function" name and
 * "params" object. It sends known names to static Mivetra handlers, using the activity given at
 * construction. The body is then decoded a second time and returned with its cache headers for
 * delivery to the listener.
 */
package mivetra.android_wis;

import android.app.Activity;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;

public class CustomRequest extends JsonArrayRequest {

    /**
     * Activity passed to the Mivetra handlers for UI and inbox commands, set once in the
     * constructor.
     */
    public final Activity activity;

    public CustomRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, final Activity activity_) {

        super(url, listener, errorListener);
        activity = activity_;
    }

// Hands the parsed response to the registered listener: JsonRequest reads the listener under its
// lock, then calls it outside the lock, so a concurrent change cannot null it mid-call.
@Override
public final void deliverResponse(JSONArray response) {

	super.deliverResponse(response);
}

@Override
public final Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
	
	Map<String, String> headers = response.headers;
	byte[] data = response.data;
	final Activity activity_ = activity;
	
	try {

		// The charset comes from the response headers, falling back to UTF-8 when none is given.
		JSONArray array = new JSONArray( new String(data, HttpHeaderParser.parseCharset(headers, "utf-8")) );
		
		
		// run each mivetra command of the response
		for (int i = 0; i < array.length(); i++)
		{
			// Errors are caught per element, so one malformed command does not stop the commands
			// after it.
			try {
			JSONObject jb = array.getJSONObject(i);
			String function_ = Mivetra.getStringOrDefault("function", "", jb);

			JSONObject params;

			// A missing or non-object "params" makes getJSONObject throw, which leaves params null
			// for the handlers.
			try
			{
				if (jb.getJSONObject("params") != null)
				{
					params = jb.getJSONObject("params");
				}
				else
					params = null;

			}
			catch (JSONException e)
			{
				params = null;
			}

			JSONObject jparam = new JSONObject();
			jparam = params;


			// special wis api calls
			switch (function_) {
			case "ui_sb":

				// When the global "_wis_plt" parameter equals React-Native, the UI command is only
				// logged and not run.
				if (Mivetra.globalParams.get("_wis_plt") != null && Mivetra.globalParams.get("_wis_plt").equals("React-Native")) {
					Log.v("mivetra_log", "not called ui_sb in react native");
				} else {

					Mivetra.handleUiCommand(activity_, jparam);

					if (jparam != null && Mivetra.isInboxEnabled(activity_)) {
						jparam.put("wisibxchannel", "campaign");
						// "wisibxr" is set to "2" only when it is absent or JSON null.
						if (jparam.isNull("wisibxr")) {
							jparam.put("wisibxr", "2");
						}
						String ss = Mivetra.getInboxAction(activity_, jparam);
						if (ss.equals("write")) {
							// The "wisibxttl" value is multiplied by 60 and added to
							// Mivetra.currentTime, so a value of 10 gives currentTime + 600.
							long timeout = Integer.parseInt(jparam.getString("wisibxttl")) * 60 + Mivetra.currentTime;
							jparam.put("wisibxdate", Mivetra.currentTime);
							jparam.put("wisibxtimeout", timeout);
							String msg = WisInboxHelper.toInboxMessage(jparam);
							Mivetra.saveInboxMessage(activity_, msg);
						}
					}
				}
				break;
			case "add_act":
				Mivetra.addAction(jparam);
				break;
			case "add_lbl":
				Mivetra.addLabel(jparam);
				break;
			case "_sl":
				Mivetra.setLevel(jparam);
				break;
			case "_sc":
				Mivetra.setContext(jparam);
				break;
			default:
				break;
			}

			// special wis api calls end
			} catch (JSONException e) {
				e.getMessage();
			}
		}
	}
	catch (JSONException e)
	{
		e.getMessage();
	}
	catch (UnsupportedEncodingException e)
	{
		e.getMessage();
	}

	// the response is parsed again for the listener, whatever happened above
	try {
		JSONArray array = new JSONArray( new String(data, HttpHeaderParser.parseCharset(headers, "utf-8")) );
		// The cache entry is built from the response headers, so the array can be stored in the
		// request cache.
		return Response.success(array, HttpHeaderParser.parseCacheHeaders(response));
	} catch (UnsupportedEncodingException e) {
		// Decoding or JSON failures in this second parse become a ParseError, which goes to the
		// error listener.
		return Response.error(new ParseError(e));
	} catch (JSONException je) {
		return Response.error(new ParseError(je));
	}

    }  
	
}
