/* Part of the stand-in for the app's server (see Backend): one collection of records, kept in memory. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records (JSON objects) by their "id", in the order they were added. */
public final class Table {

    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private int lastId;

    /** Stores the record, giving it the next "id" when it has none; returns the stored record. */
    public JsonObject insert(JsonObject row) {
        String id = Call.text(row.get("id"));
        if (id.isEmpty()) {
            id = String.valueOf(++lastId);
            row.addProperty("id", id);
        } else if (id.matches("\\d{1,9}")) {
            lastId = Math.max(lastId, Integer.parseInt(id));
        }
        rows.put(id, row);
        return row;
    }

    public JsonObject get(String id) {
        return id == null ? null : rows.get(id);
    }

    /** Every record, oldest first. */
    public List<JsonObject> rows() {
        return new ArrayList<>(rows.values());
    }

    /** The records whose {@code field} reads as {@code value}. */
    public List<JsonObject> where(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            if (Call.text(row.get(field)).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject first(String field, String value) {
        List<JsonObject> found = where(field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Copies {@code fields} (but "id") into the record; null when there is no such record. */
    public JsonObject update(String id, JsonObject fields) {
        JsonObject row = get(id);
        if (row != null) {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                if (!"id".equals(field.getKey())) {
                    row.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        return row;
    }

    public boolean delete(String id) {
        return id != null && rows.remove(id) != null;
    }

    public int size() {
        return rows.size();
    }
}
