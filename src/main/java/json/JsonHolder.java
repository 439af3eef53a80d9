/*
 * Holds one org.json object in a public mutable field, null until assigned.
 */
package json;

import org.json.JSONObject;

public final class JsonHolder {
    public JSONObject json;
}
