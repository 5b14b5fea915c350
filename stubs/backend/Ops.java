/* Part of the stand-in for the app's server (see Backend): the generic operations an action can be. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Add, edit, delete, get one, list, count and settings over a table's records of the chosen venue
 * (records carry "ven_id"), plus the helpers that real rules are written with.
 */
public final class Ops {

    private Ops() {
    }

    /**
     * Stores the posted fields with a new "id", plus "ven_id" (the chosen venue unless posted) and
     * "create_time" (now unless posted); tdata {"id"}.
     */
    public static Actions.Action add(String table) {
        return call -> {
            JsonObject row = call.pdata.deepCopy();
            row.remove("id");
            if (call.str("ven_id").isEmpty()) {
                row.addProperty("ven_id", call.venId());
            }
            if (call.str("create_time").isEmpty()) {
                row.addProperty("create_time", now());
            }
            call.table(table).insert(row);
            JsonObject tdata = new JsonObject();
            tdata.addProperty("id", Call.text(row.get("id")));
            return Reply.ok(tdata);
        };
    }

    public static Actions.Action edit(String table) {
        return edit(table, "id");
    }

    /** Copies the posted fields into the venue's record whose id is posted as {@code idField}. */
    public static Actions.Action edit(String table, String idField) {
        return call -> {
            JsonObject row = venueRow(call, table, call.str(idField));
            if (row == null) {
                return Reply.of(199, "记录不存在");
            }
            JsonObject fields = call.pdata.deepCopy();
            fields.remove(idField);
            call.table(table).update(Call.text(row.get("id")), fields);
            return Reply.ok();
        };
    }

    public static Actions.Action delete(String table) {
        return delete(table, "id");
    }

    public static Actions.Action delete(String table, String idField) {
        return call -> {
            JsonObject row = venueRow(call, table, call.str(idField));
            if (row == null) {
                return Reply.of(199, "记录不存在");
            }
            call.table(table).delete(Call.text(row.get("id")));
            return Reply.ok();
        };
    }

    public static Actions.Action get(String table) {
        return get(table, "id");
    }

    /** The venue's record whose id is posted as {@code idField}, or 199. */
    public static Actions.Action get(String table, String idField) {
        return call -> {
            JsonObject row = venueRow(call, table, call.str(idField));
            return row == null ? Reply.none() : Reply.ok(row.deepCopy());
        };
    }

    /**
     * The venue's records, newest first, keeping those whose {@code filterFields} equal the posted
     * values (a field not posted, or posted empty, does not filter), paged by the posted page/num.
     */
    public static Actions.Action list(String table, String... filterFields) {
        return call -> Reply.list(page(call, filter(call, newestFirst(venueRows(call, table)), filterFields)));
    }

    /** How many records list(...) would find before paging: tdata {"count": n}. */
    public static Actions.Action count(String table, String... filterFields) {
        return call -> {
            JsonObject tdata = new JsonObject();
            tdata.addProperty("count", filter(call, venueRows(call, table), filterFields).size());
            return Reply.ok(tdata);
        };
    }

    /** Stores the posted fields (merged into what was stored before) as the venue's setting {@code key}. */
    public static Actions.Action setSetting(String key) {
        return call -> {
            JsonElement old = call.store.setting(call.venId(), key);
            JsonObject value = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> field : call.pdata.entrySet()) {
                value.add(field.getKey(), field.getValue().deepCopy());
            }
            call.store.setSetting(call.venId(), key, value);
            return Reply.ok();
        };
    }

    /** The venue's setting {@code key}: what was stored, over {@code defaults}. */
    public static Actions.Action getSetting(String key, JsonObject defaults) {
        return call -> Reply.ok(setting(call, key, defaults));
    }

    // ---- helpers for actions with their own rules ----

    /** The venue's setting {@code key} over {@code defaults}. */
    public static JsonObject setting(Call call, String key, JsonObject defaults) {
        JsonObject value = defaults.deepCopy();
        JsonElement stored = call.store.setting(call.venId(), key);
        if (stored != null && stored.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : stored.getAsJsonObject().entrySet()) {
                value.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return value;
    }

    /** The table's records of the chosen venue, oldest first. */
    public static List<JsonObject> venueRows(Call call, String table) {
        return call.table(table).where("ven_id", call.venId());
    }

    /** The venue's record with this id, or null. */
    public static JsonObject venueRow(Call call, String table, String id) {
        JsonObject row = call.table(table).get(id);
        return row != null && Call.text(row.get("ven_id")).equals(call.venId()) ? row : null;
    }

    /** Keeps the rows whose fields equal the posted values of the fields that were posted non-empty. */
    public static List<JsonObject> filter(Call call, List<JsonObject> rows, String... fields) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean match = true;
            for (String field : fields) {
                String wanted = call.str(field);
                if (!wanted.isEmpty() && !wanted.equals(Call.text(row.get(field)))) {
                    match = false;
                }
            }
            if (match) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** The posted page (from 1) of num rows; all rows when num is not posted. */
    public static List<JsonObject> page(Call call, List<JsonObject> rows) {
        int num = call.num("num", 0);
        if (num <= 0) {
            return rows;
        }
        int from = (Math.max(call.num("page", 1), 1) - 1) * num;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + num, rows.size()));
    }

    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> reversed = new ArrayList<>(rows.size());
        for (int i = rows.size() - 1; i >= 0; i--) {
            reversed.add(rows.get(i));
        }
        return reversed;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    /** Rows whose {@code field} (a time "yyyy-MM-dd HH:mm:ss" or a date) falls on today. */
    public static List<JsonObject> today(List<JsonObject> rows, String field) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (Call.text(row.get(field)).startsWith(today())) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
