/* Part of the stand-in for the app's server (see Backend): the replies, {"code":..,"msg":..,"tdata":..}. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Code 200 is success and 199 "nothing found", as the app's screens read them. */
public final class Reply {

    private Reply() {
    }

    public static JsonObject of(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonObject ok() {
        return of(200, "操作成功");
    }

    public static JsonObject ok(JsonElement tdata) {
        JsonObject reply = ok();
        reply.add("tdata", tdata);
        return reply;
    }

    public static JsonObject ok(String tdata) {
        JsonObject reply = ok();
        reply.addProperty("tdata", tdata);
        return reply;
    }

    public static JsonObject none() {
        return of(199, "暂无数据");
    }

    /** The rows as tdata, or 199 when there are none. */
    public static JsonObject list(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return none();
        }
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return ok(array);
    }

    /** What the app's TokenInterceptor reads as an expired login. */
    static JsonObject noToken() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "NO-TOKEN");
        reply.addProperty("msg", "登录已失效,请重新登录");
        return reply;
    }
}
