/* Part of the stand-in for the app's server (see Backend): every record it keeps, in memory. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The collections (tables by name, made on first use), settings per venue, tokens, uploaded files,
 * the SMS codes sent, and a log of every call received.
 */
public final class Store {

    /** Settings kept for the whole server rather than one venue. */
    public static final String GLOBAL = "";

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> settings = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JsonObject> received = new ArrayList<>();

    public Table table(String name) {
        return tables.computeIfAbsent(name, key -> new Table());
    }

    /** A setting of a venue (or of {@link #GLOBAL}); null when never set. */
    public JsonElement setting(String venId, String key) {
        return settings.get(venId + "/" + key);
    }

    public void setSetting(String venId, String key, JsonElement value) {
        settings.put(venId + "/" + key, value);
    }
}
