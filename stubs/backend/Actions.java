/* Part of the stand-in for the app's server (see Backend): the table from action (the MCA field) to what it does.
 *
 * How a part adds its actions: write backend/Actions<Part>.java (e.g. ActionsMembers.java) with
 *
 *     static void register(Actions t) {
 *         t.put("user_addMem", Ops.add("members"));          // generic operations: see Ops
 *         t.put("user_getMemList", Ops.list("members", "status"));
 *         t.put("user_doSomething", call -> { ...; return Reply.ok(...); });   // a real rule
 *     }
 *
 * and add one line, "ActionsPart::register,", to PARTS below. put(...) is for actions that need a
 * logged-in session with a chosen venue (nearly all); putBeforeLogin(...) for those the app calls
 * with only a token. An action that several parts call is added once, by the first part. */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Actions {

    /** Each part's registration. */
    private static final List<Consumer<Actions>> PARTS = Arrays.asList(
            ActionsStart::register,
            ActionsCourses::register,
            ActionsStats::register,
            ActionsSettings::register,
            ActionsVenues::register,
            ActionsMarketing::register,
            ActionsMembers::register,
            ActionsMedia::register,
            ActionsPosters::register,
            ActionsBody::register,
            ActionsStudio::register
    );

    /** What an action does: computes the reply from the call and the store. */
    public interface Action {
        JsonObject run(Call call);
    }

    private enum Access { NONE, TOKEN, VENUE }

    private static final class Entry {
        final Action action;
        final Access access;

        Entry(Action action, Access access) {
            this.action = action;
            this.access = access;
        }
    }

    private final Map<String, Entry> table = new HashMap<>();

    Actions() {
        for (Consumer<Actions> part : PARTS) {
            part.accept(this);
        }
    }

    /** An action that needs a valid token and a chosen venue. */
    public void put(String mca, Action action) {
        add(mca, action, Access.VENUE);
    }

    /** An action that needs only a valid token. */
    public void putBeforeLogin(String mca, Action action) {
        add(mca, action, Access.TOKEN);
    }

    /** An action that needs no token (only GET_TOKEN). */
    void putWithoutToken(String mca, Action action) {
        add(mca, action, Access.NONE);
    }

    private void add(String mca, Action action, Access access) {
        if (table.put(mca, new Entry(action, access)) != null) {
            throw new IllegalStateException("Action added twice: " + mca);
        }
    }

    /** Runs the action named by the form's MCA field. */
    JsonObject dispatch(Store store, String baseUrl, Map<String, String> form) {
        String mca = form.getOrDefault("MCA", "");
        JsonObject pdata = parsePdata(form.get("pdata"));
        JsonObject log = new JsonObject();
        log.addProperty("MCA", mca);
        log.add("pdata", pdata.deepCopy());
        store.received.add(log);

        Entry entry = table.get(mca);
        if (entry == null) {
            System.err.println("backend stand-in: no action " + mca + " " + pdata);
            return Reply.of(404, "未知操作: " + mca);
        }
        Session session = store.sessions.get(form.get("_token"));
        if (entry.access != Access.NONE && session == null) {
            return Reply.noToken();
        }
        if (entry.access == Access.VENUE && session.venId == null) {
            return Reply.noToken();
        }
        return entry.action.run(new Call(mca, pdata, session, store, baseUrl));
    }

    private static JsonObject parsePdata(String pdata) {
        if (pdata == null || pdata.trim().isEmpty()) {
            return new JsonObject();
        }
        com.google.gson.JsonElement parsed = JsonParser.parseString(pdata);
        if (parsed.isJsonArray()) {
            // One screen posts a JSON array as pdata: it is kept as {"items": [...]}.
            JsonObject wrapped = new JsonObject();
            wrapped.add("items", parsed);
            return wrapped;
        }
        return parsed.getAsJsonObject();
    }
}
