/* Part of the stand-in for the app's server (see Backend): one call of an action, with what was posted. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The posted pdata (a JSON object, empty when none was posted), the caller's session and the store. */
public final class Call {

    public final String action;
    public final JsonObject pdata;
    /** Null only for GET_TOKEN. */
    public final Session session;
    public final Store store;
    /** The server's address, e.g. http://127.0.0.1:40000/ (for links to files it serves). */
    public final String baseUrl;

    Call(String action, JsonObject pdata, Session session, Store store, String baseUrl) {
        this.action = action;
        this.pdata = pdata;
        this.session = session;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    public boolean has(String key) {
        return pdata.has(key) && !pdata.get(key).isJsonNull();
    }

    /** A posted field as text ("" when missing; objects and arrays as JSON text). */
    public String str(String key) {
        return text(pdata.get(key));
    }

    public int num(String key, int defaultValue) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The chosen venue's id. */
    public String venId() {
        return session.venId;
    }

    /** The logged-in staff record (admins table). */
    public JsonObject admin() {
        return store.table("admins").get(session.adminId);
    }

    public Table table(String name) {
        return store.table(name);
    }

    /** A JSON value as text: "" for missing or null, strings unquoted. */
    public static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
