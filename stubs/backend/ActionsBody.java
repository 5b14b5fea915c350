/* Part of the stand-in for the app's server (see Backend): the actions of the part "body" (body
 * checks entered by hand: a member's measurements, their list and details).
 *
 * Table kept here: detections, one body check of a member of the venue: user_id, stime
 * "yyyy-MM-dd HH:mm", height_value (cm), weight_value (kg), bmi, fat_value, l_uarm_girth,
 * r_darm_girth, chest_value, waistline_value, hipline_value, l_thigh_value, r_thigh_value,
 * l_calf_value, r_calf_value, picture (picture addresses), suggest, status "1". Read here: members
 * (see ActionsMembers). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ActionsBody {

    /** The figures of a body check; each, when given, is a number above zero. */
    private static final String[] FIGURES = {"height_value", "weight_value", "bmi", "fat_value", "l_uarm_girth",
            "r_darm_girth", "chest_value", "waistline_value", "hipline_value", "l_thigh_value", "r_thigh_value",
            "l_calf_value", "r_calf_value"};

    private ActionsBody() {
    }

    static void register(Actions t) {
        t.put("user_addDetectionLog", ActionsBody::save);
        t.put("user_getUserDetectionList", call -> {
            List<JsonObject> rows = checks(call, call.str("user_id"));
            rows.sort(Comparator.comparing((JsonObject row) -> Call.text(row.get("stime"))).reversed());
            return Reply.list(Ops.page(call, rows));
        });
        t.put("user_getUserDetectionInfo", call -> {
            JsonObject row = Ops.venueRow(call, "detections", call.str("id"));
            if (row == null || !call.str("user_id").isEmpty() && !call.str("user_id").equals(Call.text(row.get("user_id")))) {
                return Reply.none();
            }
            return Reply.ok(row.deepCopy());
        });
        t.put("user_delUserDetection", Ops.delete("detections"));
    }

    private static List<JsonObject> checks(Call call, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Ops.venueRows(call, "detections")) {
            if (userId.equals(Call.text(row.get("user_id")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Adds a body check of a member of the venue, or edits the one whose id is posted. Each figure
     * given must be above zero; the BMI, when left empty, is worked out from height and weight.
     * tdata {"id"}.
     */
    private static JsonObject save(Call call) {
        JsonObject member = Ops.venueRow(call, "members", call.str("user_id"));
        if (member == null) {
            return Reply.of(201, "请选择会员");
        }
        JsonObject old = null;
        if (!call.str("id").isEmpty()) {
            old = Ops.venueRow(call, "detections", call.str("id"));
            if (old == null) {
                return Reply.of(201, "体测记录不存在");
            }
        }
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        for (String figure : FIGURES) {
            String value = call.str(figure).trim();
            if (!value.isEmpty() && amount(value).signum() <= 0) {
                return Reply.of(201, "体测数据需大于零");
            }
        }
        BigDecimal height = amount(call.str("height_value"));
        BigDecimal weight = amount(call.str("weight_value"));
        if (call.str("bmi").trim().isEmpty() && height.signum() > 0 && weight.signum() > 0) {
            BigDecimal metres = height.divide(BigDecimal.valueOf(100));
            fields.addProperty("bmi", weight.divide(metres.multiply(metres), 1, RoundingMode.HALF_UP).toPlainString());
        }
        if (!fields.has("picture") || !fields.get("picture").isJsonArray()) {
            fields.add("picture", new JsonArray());
        }
        if (call.str("stime").isEmpty()) {
            fields.addProperty("stime", Ops.now().substring(0, 16));
        }
        if (old != null) {
            call.table("detections").update(Call.text(old.get("id")), fields);
            return Reply.ok(idOf(old));
        }
        fields.addProperty("ven_id", call.venId());
        fields.addProperty("status", "1");
        fields.addProperty("create_time", Ops.now());
        call.table("detections").insert(fields);
        return Reply.ok(idOf(fields));
    }

    private static JsonObject idOf(JsonObject row) {
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        return tdata;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
