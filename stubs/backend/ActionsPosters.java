/* Part of the stand-in for the app's server (see Backend): the actions of the part "posters" (poster
 * classes and templates, the campaigns a template can be made for, making a poster).
 *
 * Tables read here, the server's own catalogue (no screen of the app adds to them; Seed holds its first rows):
 * - poster_templates: the templates of the campaign screens' poster pickers: poster_name, mktype
 *   (the campaign kind, "1" buy-and-give .. "5" distribution), template ("10" made-to-order / "11"
 *   custom of a campaign, "2" made-to-order / "1" custom of a holiday campaign), temptype (which
 *   editor fills it), poster_url, thumbnail, blank_poster, addtime.
 * - poster_classes: the classes of the template picker: name, icon_addr, type "1" campaign posters
 *   (a class named "分类" opens the list of every class) / "2" other posters, sort.
 * - poster_models: the templates of that picker: name, group_id (its class), type "1"/"2" as
 *   its class, mktype (the kind of an other poster, e.g. a holiday notice), poster_url,
 *   activity_type (the campaign kinds it can be made for: [{name, mktype_id}]), open_year "1" when
 *   it has an anniversary line.
 * Read here, filled by the marketing part: the campaigns (maizeng, miaosha, pintuan, kanjia),
 * fenxiao (distribution rules, with cardtypes), activity_orders (a campaign's orders).
 * Written here: posters (each poster made: the posted texts, mb_id, the template's name and the
 * picture's url); the picture itself is a JPEG among the uploaded files, drawn from those texts. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class ActionsPosters {

    /** A campaign kind (mktype / mtype) and the table of its campaigns. */
    private static final String[][] CAMPAIGNS = {{"1", "maizeng"}, {"2", "miaosha"}, {"3", "pintuan"}, {"4", "kanjia"}};

    /** The posted texts a poster shows, in the order it shows them. */
    private static final String[] POSTER_TEXTS = {"title", "name", "venuename", "cname", "price", "mprice", "sprice",
            "zprice", "num", "pnum", "days", "year", "stime", "etime", "slogan", "content", "content1", "content2",
            "content3", "content4", "ncontent", "ccontent", "phone", "address"};

    /** How many templates a page of the template picker holds when the app does not say. */
    private static final int PAGE_SIZE = 10;

    private ActionsPosters() {
    }

    static void register(Actions t) {
        t.put("activity_getPoster", ActionsPosters::templates);
        t.put("activity_getPosterClassList", ActionsPosters::classes);
        t.put("activity_getPosterList", ActionsPosters::models);
        t.put("activity_yearCheck", call -> {
            JsonObject model = call.table("poster_models").get(call.str("mb_id"));
            if (model == null) {
                return Reply.none();
            }
            JsonObject tdata = new JsonObject();
            tdata.addProperty("open_year", "1".equals(Call.text(model.get("open_year"))) ? "1" : "0");
            return Reply.ok(tdata);
        });
        t.put("activity_getActivityLists", ActionsPosters::campaignsOfModel);
        t.put("activity_activityPoster", call -> makePoster(call, call.table("poster_templates").get(call.str("mb_id")), "poster_name"));
        t.put("activity_createNewPoster", call -> makePoster(call, call.table("poster_models").get(call.str("mb_id")), "name"));
    }

    // ---- templates of the campaign screens ----

    /** The templates of the posted campaign kind (mktype) and template group, oldest first. */
    private static JsonObject templates(Call call) {
        return Reply.list(Ops.filter(call, call.table("poster_templates").rows(), "mktype", "template"));
    }

    // ---- classes and templates of the template picker ----

    /** The classes of the posted type ("1" and "3": campaign posters, "2": other posters) by their sort. */
    private static JsonObject classes(Call call) {
        String type = "2".equals(call.str("type")) ? "2" : "1";
        List<JsonObject> rows = call.table("poster_classes").where("type", type);
        rows.sort(Comparator.comparingInt(row -> number(Call.text(row.get("sort")))));
        return Reply.list(rows);
    }

    /**
     * A page (of num, PAGE_SIZE when not posted) of the templates of a class (group_id) and type;
     * of campaign posters, those that can be made for the posted campaign kind (mktype, when
     * posted). tdata {total, list}.
     */
    private static JsonObject models(Call call) {
        String type = "2".equals(call.str("type")) ? "2" : "1";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject model : call.table("poster_models").where("group_id", call.str("group_id"))) {
            if (type.equals(Call.text(model.get("type")))
                    && ("2".equals(type) || call.str("mktype").isEmpty() || kinds(model).contains(call.str("mktype")))) {
                found.add(model);
            }
        }
        int num = Math.max(call.num("num", PAGE_SIZE), 1);
        int from = (Math.max(call.num("page", 1), 1) - 1) * num;
        List<JsonObject> page = from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(from + num, found.size()));
        if (page.isEmpty()) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("total", String.valueOf(found.size()));
        tdata.add("list", Ops.array(page));
        return Reply.ok(tdata);
    }

    /** The campaign kinds a template can be made for. */
    private static List<String> kinds(JsonObject model) {
        List<String> kinds = new ArrayList<>();
        JsonElement types = model.get("activity_type");
        if (types != null && types.isJsonArray()) {
            for (JsonElement type : types.getAsJsonArray()) {
                kinds.add(Call.text(type.getAsJsonObject().get("mktype_id")));
            }
        }
        return kinds;
    }

    /**
     * The venue's campaigns that the template (mb_id) can be made for and that have not ended,
     * newest first, each with how many were sold (paid orders) and whether it runs ("1") or is
     * still to come ("0"); tdata {open_year, list}.
     */
    private static JsonObject campaignsOfModel(Call call) {
        JsonObject model = call.table("poster_models").get(call.str("mb_id"));
        if (model == null) {
            return Reply.of(201, "海报模板不存在");
        }
        List<String> kinds = kinds(model);
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (String[] campaign : CAMPAIGNS) {
            if (!kinds.contains(campaign[0])) {
                continue;
            }
            for (JsonObject row : Ops.newestFirst(Ops.venueRows(call, campaign[1]))) {
                long start = millis(Call.text(row.get("stime")));
                long end = millis(Call.text(row.get("etime")));
                if (end < now || "1".equals(Call.text(row.get("custom")))) {
                    continue;
                }
                JsonObject item = campaignItem(call, campaign[0], row);
                item.addProperty("price", Call.text(row.get("price")));
                item.addProperty("mprice", Call.text(row.get("4".equals(campaign[0]) && row.has("minprice") ? "minprice" : "mprice")));
                item.addProperty("stime", Call.text(row.get("stime")));
                item.addProperty("etime", Call.text(row.get("etime")));
                item.addProperty("stime1", day(Call.text(row.get("stime"))));
                item.addProperty("etime1", day(Call.text(row.get("etime"))));
                item.addProperty("status", start <= now ? "1" : "0");
                JsonElement tiers = row.get("tiered_pricing");
                if (tiers != null && tiers.isJsonArray() && tiers.getAsJsonArray().size() > 0) {
                    JsonObject first = tiers.getAsJsonArray().get(0).getAsJsonObject();
                    item.addProperty("minnum", Call.text(first.get("minnum")));
                    item.addProperty("mprice", Call.text(first.get("mprice")));
                }
                list.add(item);
            }
        }
        if (kinds.contains("5")) {
            for (JsonObject rule : Ops.newestFirst(Ops.venueRows(call, "fenxiao"))) {
                JsonObject card = call.table("cardtypes").get(Call.text(rule.get("card_id")));
                JsonObject item = campaignItem(call, "5", rule);
                item.addProperty("card_name", card == null ? "" : Call.text(card.get("cardname")));
                item.addProperty("price", card == null ? "" : Call.text(card.get("price")));
                item.addProperty("mprice", Call.text(rule.get("mprice")));
                item.addProperty("status", "1");
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("open_year", "1".equals(Call.text(model.get("open_year"))) ? "1" : "0");
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /** A campaign as the campaign chooser lists it: id, kind, name, how many were sold of how many. */
    private static JsonObject campaignItem(Call call, String kind, JsonObject row) {
        int sold = 0;
        for (JsonObject order : Ops.venueRows(call, "activity_orders")) {
            if (kind.equals(Call.text(order.get("mktype"))) && Call.text(row.get("id")).equals(Call.text(order.get("mkid")))
                    && "1".equals(Call.text(order.get("pay_status")))) {
                sold++;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", Call.text(row.get("id")));
        item.addProperty("mtype", kind);
        String name = Call.text(row.get("card_name"));
        item.addProperty("card_name", name.isEmpty() ? Call.text(row.get("cardname")) : name);
        item.addProperty("num", String.valueOf(sold));
        item.addProperty("mnum", Call.text(row.get("mnum")));
        return item;
    }

    // ---- making a poster ----

    /**
     * Makes a poster of the template from the posted texts: refused when the template is unknown
     * or the end time is before the start; keeps it in posters and draws its picture. tdata is the
     * picture's address.
     */
    private static JsonObject makePoster(Call call, JsonObject template, String nameField) {
        if (template == null) {
            return Reply.of(201, "海报模板不存在");
        }
        long start = millis(call.str("stime"));
        long end = millis(call.str("etime"));
        if (start != 0 && end != 0 && end < start) {
            return Reply.of(201, "结束时间不能早于开始时间");
        }
        JsonObject poster = call.pdata.deepCopy();
        poster.remove("id");
        poster.addProperty("ven_id", call.venId());
        poster.addProperty("template_name", Call.text(template.get(nameField)));
        poster.addProperty("create_time", Ops.now());
        call.table("posters").insert(poster);
        String name = "poster-" + Call.text(poster.get("id")) + ".jpg";
        call.store.files.put(name, draw(poster));
        String url = call.baseUrl + "files/" + name;
        poster.addProperty("url", url);
        return Reply.ok(url);
    }

    /** The poster's picture: the template's name over its texts, one a line (a long one wrapped). */
    private static byte[] draw(JsonObject poster) {
        List<String> texts = new ArrayList<>();
        texts.add(Call.text(poster.get("template_name")));
        for (String field : POSTER_TEXTS) {
            JsonElement value = poster.get(field);
            if (value != null && value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    texts.add(Call.text(item));
                }
            } else if (!Call.text(value).isEmpty()) {
                texts.add(Call.text(value));
            }
        }
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font());
        List<String> lines = new ArrayList<>();
        for (String text : texts) {
            for (int start = 0, end; start < text.length(); start = end) {
                end = start + 1;
                while (end < text.length() && metrics.stringWidth(text.substring(start, end + 1)) <= 320) {
                    end++;
                }
                lines.add(text.substring(start, end));
            }
        }
        BufferedImage image = new BufferedImage(360, 40 + 24 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF4E8));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0xC0392B));
        g.setFont(font());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString(lines.get(i), 20, 40 + 24 * i);
        }
        g.dispose();
        return jpeg(image);
    }

    private static Font font;

    /**
     * A font that shows the posters' Chinese texts: the CJK font on the class path (Robolectric's
     * native graphics bring one, with Simplified Chinese among its faces), else AWT's default.
     */
    private static synchronized Font font() {
        if (font == null) {
            font = new Font(Font.SANS_SERIF, Font.PLAIN, 14);
            try (InputStream in = ActionsPosters.class.getClassLoader().getResourceAsStream("fonts/NotoSansCJK-Regular.ttc")) {
                for (Font face : in == null ? new Font[0] : Font.createFonts(in)) {
                    if (face.getFamily().startsWith("Noto Sans CJK SC")) {
                        font = face.deriveFont(14f);
                    }
                }
            } catch (IOException | FontFormatException e) {
                // AWT's default font stays.
            }
        }
        return font;
    }

    /** The picture as a JPEG file's bytes. */
    static byte[] jpeg(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- small helpers ----

    /** A time "yyyy-MM-dd HH:mm" (or a day "yyyy-MM-dd") in milliseconds; 0 when it is none. */
    private static long millis(String time) {
        String text = time.trim();
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
