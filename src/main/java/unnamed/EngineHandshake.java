/*
 * Parses an Engine.IO handshake JSON into a session id, a ping interval, a ping timeout and the
 * list of upgrade transports.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EngineHandshake {
    public String sessionId;
    public long pingInterval;
    public long pingTimeout;
    public String[] upgrades;

    /**
     * The raw string is parsed first, so malformed text throws JSONException before any field is
     * read.
     */
    public EngineHandshake(String engineHandshakeData) throws JSONException {
        this(new JSONObject(engineHandshakeData));
    }

    public EngineHandshake(JSONObject engineIOHandshakeObject) throws JSONException {
        // getJSONArray, getString and getLong throw JSONException when their key is missing, so
        // upgrades, sid, pingInterval and pingTimeout are all required. The upgrades are copied
        // into a plain String array.
        JSONArray upgradesArray = engineIOHandshakeObject.getJSONArray("upgrades");
        String[] upgradeArray = new String[upgradesArray.length()];
        for (int i = 0; i < upgradeArray.length; i++) {
            upgradeArray[i] = upgradesArray.getString(i);
        }
        sessionId = engineIOHandshakeObject.getString("sid");
        upgrades = upgradeArray;
        pingInterval = engineIOHandshakeObject.getLong("pingInterval");
        pingTimeout = engineIOHandshakeObject.getLong("pingTimeout");
    }
}
