package json

/** The obfuscated package `json` is org.json. */

/** org.json.JSONObject */
typealias JsonObject = org.json.JSONObject

/** org.json.JSONArray */
typealias JsonArray = org.json.JSONArray

/** org.json.JSONException */
typealias JsonException = org.json.JSONException

/** org.json.JSONException */
typealias JSONException = org.json.JSONException
