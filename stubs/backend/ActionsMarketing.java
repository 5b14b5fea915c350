/* Part of the stand-in for the app's server (see Backend): the actions of the part "marketing"
 * (campaigns: spell-group, bargaining, seckill and holiday seckill, buy-and-give, million personal
 * trainer; their orders and groups; promoters; distribution rules and commissions; card types).
 *
 * Tables written here: pintuan, kanjia, miaosha (a holiday campaign has custom "1"), maizeng,
 * baiwansijiao (the campaigns: name, card_id and its cardname, price, stime/etime
 * "yyyy-MM-dd HH:mm", mnum, usrlimit "10"/"1"/"11", pic1..pic6, status "1" shown on WeChat, hits),
 * fenxiao (a card's distribution rule, by card_id), and the records below as these actions change
 * them. Filled by the WeChat side (buyers, promoters), read here:
 * activity_orders (a campaign's orders: mktype, mkid, user_id, realname, headimg, sex, urole,
 * status, money, pay_status "1" paid / "0" waiting, stime), pintuan_teams (a spell-group's groups:
 * mkid, code, status "0" forming / "1" formed / "2" failed, flag "1" dissolved / "2" timed out,
 * members [{user_id, realname, headimg, urole, status, money, stime}], the first is the leader),
 * baiwansijiao_goods (the goods a million-personal-trainer campaign sells: name, price, money, mnum,
 * desc, pictop, pic1), baiwansijiao_orders (mkid, yewu = the promoter's id, user_id, realname,
 * avatarurl, pay_status), referrals (promoters: realname, moblie, avatarurl, qrcode, istk "2"
 * waiting / "1" passed / "-1" refused), commissions (one per sale through a promoter: promoter_id,
 * promoter_code, promoter_name, promoter_headimg, promoter_role "100" staff else member/visitor,
 * user_id, buyname, headimg, urole, card_name, money, txcash, ftype "1"/"2" level, cstatus "1"
 * settled / "2" not, stime). Card types: cardtypes (see ActionsStart). Venue setting
 * "baiwansijiao_voucher" (max_num: how many card types a voucher may support).
 * The preview address that activity_getActivityPreviewPage / activity_getPreviewUrl hand out is
 * served too (Backend routes GET /index.php to previewPage): a plain page of the campaign's record. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActionsMarketing {

    private ActionsMarketing() {
    }

    static void register(Actions t) {
        t.put("activity_addPintuan", call -> saveCampaign(call, "pintuan"));
        t.put("activity_addkanjia", call -> saveCampaign(call, "kanjia"));
        t.put("activity_addMiaosha", call -> saveCampaign(call, "miaosha"));
        t.put("activity_dzaddMiaosha", call -> saveCampaign(call, "miaosha"));
        t.put("activity_addMaizeng", call -> saveCampaign(call, "maizeng"));
        t.put("activity_addBaiWanSiJiao", call -> saveCampaign(call, "baiwansijiao"));

        t.put("activity_pintuanList", call -> listCampaigns(call, "pintuan", null));
        t.put("activity_kanjiaList", call -> listCampaigns(call, "kanjia", null));
        t.put("activity_miaoshaList", call -> listCampaigns(call, "miaosha", "1".equals(call.str("flag")) ? "1" : "0"));
        t.put("activity_maizengList", call -> listCampaigns(call, "maizeng", null));
        t.put("activity_baiWanSiJiaoList", call -> listCampaigns(call, "baiwansijiao", null));

        t.put("activity_delPintuan", Ops.delete("pintuan"));
        t.put("activity_delKanjia", Ops.delete("kanjia"));
        t.put("activity_delMiaosha", Ops.delete("miaosha"));
        t.put("activity_delMaizeng", Ops.delete("maizeng"));

        t.put("activity_switchSet", ActionsMarketing::switchSet);
        t.put("activity_getActivityPreviewPage", call -> previewUrl(call, call.str("mktype")));
        t.put("activity_getPreviewUrl", call -> previewUrl(call, "6"));
        t.put("activity_activityDetails", ActionsMarketing::activityDetails);

        t.put("activity_pinTaunActivityDetails", ActionsMarketing::pintuanDetails);
        t.put("activity_oneSuccessTuan", call -> closeTeam(call, "1", ""));
        t.put("activity_dissolveActivity", call -> closeTeam(call, "2", "1"));

        t.put("activity_getBaiWanSiJiaoList", ActionsMarketing::goods);
        t.put("activity_faceValueChange", ActionsMarketing::faceValueChange);
        t.put("activity_baiWanSiJiaoCount", ActionsMarketing::promoterCounts);
        t.put("activity_getTuiGuangDetail", ActionsMarketing::promoterDetail);

        t.put("activity_getReferralsUserList", ActionsMarketing::referrals);
        t.put("activity_ReferralsUserAudit", ActionsMarketing::auditReferral);
        t.put("activity_delReferralsUser", Ops.delete("referrals"));
        t.put("activity_tuiGuangQrcodeChange", call -> {
            JsonObject row = Ops.venueRow(call, "referrals", call.str("id"));
            if (row == null || call.str("qrcode").isEmpty()) {
                return Reply.of(199, "推广员不存在");
            }
            row.addProperty("qrcode", call.str("qrcode"));
            return Reply.ok();
        });

        t.put("activity_addFenxiao", ActionsMarketing::addFenxiao);
        t.put("activity_editFenxiao", ActionsMarketing::editFenxiao);
        t.put("activity_getFenxiaoById", call -> {
            JsonObject rule = fenxiao(call, call.str("cardid"));
            return rule == null ? Reply.none() : Reply.ok(rule.deepCopy());
        });

        t.put("activity_getFenxiaoCommission", call -> {
            JsonObject tdata = new JsonObject();
            tdata.addProperty("total", money(sum(Ops.venueRows(call, "commissions"), "txcash")));
            return Reply.ok(tdata);
        });
        t.put("activity_getNewMemberCommissionList", ActionsMarketing::commissionsByPromoter);
        t.put("activity_getPromotionDetail", ActionsMarketing::promotionDetail);

        t.put("card_cardTypeList", ActionsMarketing::cardTypes);
    }

    // ---- campaigns ----

    /** The table of a campaign kind (the app's mtype / mktype), or null. */
    private static String campaignTable(String mtype) {
        switch (mtype) {
            case "1":
                return "maizeng";
            case "2":
                return "miaosha";
            case "3":
                return "pintuan";
            case "4":
                return "kanjia";
            case "6":
                return "baiwansijiao";
            default:
                return null;
        }
    }

    /**
     * Adds a campaign, or edits the one whose "id" is posted (not once it has ended): the posted
     * fields, with the card's name, pics as pic1..pic6, user10/user1 as usrlimit (luser10/luser1
     * as lusrlimit), gift cards as [{cardid, count}] with their total zs_num. tdata is the id.
     */
    private static JsonObject saveCampaign(Call call, String table) {
        JsonObject row = null;
        if (!call.str("id").isEmpty()) {
            row = Ops.venueRow(call, table, call.str("id"));
            if (row == null) {
                return Reply.of(199, "活动不存在");
            }
            if (state(row) == 3) {
                return Reply.of(201, "活动已结束,不能编辑");
            }
        }
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        String stime = call.has("stime") || row == null ? call.str("stime") : Call.text(row.get("stime"));
        String etime = call.has("etime") || row == null ? call.str("etime") : Call.text(row.get("etime"));
        if (millis(stime) == 0 || millis(etime) == 0) {
            return Reply.of(201, "请选择活动时间");
        }
        if (millis(etime) < millis(stime)) {
            return Reply.of(201, "结束时间不能早于开始时间");
        }
        if (call.has("cardid")) {
            JsonObject card = brandCardType(call, call.str("cardid"));
            if (card == null) {
                return Reply.of(201, "活动商品不存在");
            }
            fields.remove("cardid");
            fields.addProperty("card_id", Call.text(card.get("id")));
            fields.addProperty("cardname", Call.text(card.get("cardname")));
            fields.addProperty("card_name", Call.text(card.get("cardname")));
        }
        if (call.has("mnun")) {
            fields.remove("mnun");
            fields.addProperty("mnum", call.str("mnun"));
        }
        audience(fields, "user10", "user1", "usrlimit");
        audience(fields, "luser10", "luser1", "lusrlimit");
        pictures(fields);
        if (fields.has("zs_cards") && fields.get("zs_cards").isJsonArray()) {
            JsonArray gifts = new JsonArray();
            int total = 0;
            for (JsonElement gift : fields.getAsJsonArray("zs_cards")) {
                for (Map.Entry<String, JsonElement> entry : gift.getAsJsonObject().entrySet()) {
                    int count = number(Call.text(entry.getValue()));
                    JsonObject item = new JsonObject();
                    item.addProperty("cardid", entry.getKey());
                    item.addProperty("count", String.valueOf(count));
                    gifts.add(item);
                    total += count;
                }
            }
            fields.add("zs_cards", gifts);
            fields.addProperty("zs_num", String.valueOf(total));
        }
        if ("activity_dzaddMiaosha".equals(call.action)) {
            fields.remove("flag");
            fields.addProperty("custom", "1");
        } else if ("miaosha".equals(table) && row == null) {
            fields.addProperty("custom", "0");
        }
        if (row != null) {
            call.table(table).update(Call.text(row.get("id")), fields);
            return Reply.ok(Call.text(row.get("id")));
        }
        fields.addProperty("ven_id", call.venId());
        fields.addProperty("status", "1");
        fields.addProperty("hits", "0");
        fields.addProperty("create_time", Ops.now());
        call.table(table).insert(fields);
        return Reply.ok(Call.text(fields.get("id")));
    }

    /** Turns the posted audience keys (member 10, visitor 1) into one code: "10", "1" or "11". */
    private static void audience(JsonObject fields, String memberKey, String visitorKey, String target) {
        if (!fields.has(memberKey) && !fields.has(visitorKey)) {
            return;
        }
        int code = (fields.has(memberKey) ? 10 : 0) + (fields.has(visitorKey) ? 1 : 0);
        fields.remove(memberKey);
        fields.remove(visitorKey);
        fields.addProperty(target, String.valueOf(code));
    }

    /** Turns a posted "pics" array into pic1..pic6 ("" where there is none). */
    private static void pictures(JsonObject fields) {
        if (!fields.has("pics") || !fields.get("pics").isJsonArray()) {
            return;
        }
        JsonArray pics = fields.getAsJsonArray("pics");
        fields.remove("pics");
        for (int i = 0; i < 6; i++) {
            fields.addProperty("pic" + (i + 1), i < pics.size() ? Call.text(pics.get(i)) : "");
        }
    }

    /**
     * The venue's campaigns of a table, newest first, paged, each with its state as "flag" (1 not
     * started, 2 running, 3 ended); for seckill, the holiday ones (custom "1") or the others.
     */
    private static JsonObject listCampaigns(Call call, String table, String custom) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : Ops.newestFirst(Ops.venueRows(call, table))) {
            if (custom != null && !custom.equals("1".equals(Call.text(row.get("custom"))) ? "1" : "0")) {
                continue;
            }
            JsonObject view = row.deepCopy();
            view.addProperty("flag", state(row));
            JsonElement tiers = row.get("tiered_pricing");
            if (tiers != null && tiers.isJsonArray() && tiers.getAsJsonArray().size() > 0) {
                JsonObject first = tiers.getAsJsonArray().get(0).getAsJsonObject();
                view.addProperty("minnum", Call.text(first.get("minnum")));
                view.addProperty("mprice", Call.text(first.get("mprice")));
            } else if ("pintuan".equals(table)) {
                view.add("tiered_pricing", new JsonArray());
            }
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /** 1 before the campaign's start, 3 after its end, else 2. */
    private static int state(JsonObject campaign) {
        long now = System.currentTimeMillis();
        if (now < millis(Call.text(campaign.get("stime")))) {
            return 1;
        }
        return now > millis(Call.text(campaign.get("etime"))) ? 3 : 2;
    }

    /** Shows ("1") or hides ("0") the campaign of kind mtype on the WeChat side. */
    private static JsonObject switchSet(Call call) {
        String table = campaignTable(call.str("mtype"));
        JsonObject row = table == null ? null : Ops.venueRow(call, table, call.str("id"));
        if (row == null) {
            return Reply.of(199, "活动不存在");
        }
        String status = call.str("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            return Reply.of(201, "状态有误");
        }
        row.addProperty("status", status);
        return Reply.ok();
    }

    /** The page that shows the campaign (mktype 5: a card's distribution rule, by its id) to buyers. */
    private static JsonObject previewUrl(Call call, String mktype) {
        String table = "5".equals(mktype) ? "fenxiao" : campaignTable(mktype);
        if (table == null || Ops.venueRow(call, table, call.str("mkid")) == null) {
            return Reply.of(199, "活动不存在");
        }
        return Reply.ok(call.baseUrl + "index.php?s=/wxacomm/Activity/preview&mktype=" + mktype
                + "&mkid=" + call.str("mkid") + "&ven_id=" + call.venId());
    }

    /**
     * The page at the address previewUrl hands out (its query: mktype, mkid, ven_id): the
     * campaign's name, prices, dates and picture as its record holds them; null when the venue has
     * no such campaign.
     */
    static String previewPage(Store store, Map<String, String> query) {
        String mktype = text(query.get("mktype"));
        String table = "5".equals(mktype) ? "fenxiao" : campaignTable(mktype);
        JsonObject row = table == null ? null : store.table(table).get(query.get("mkid"));
        if (row == null || !Call.text(row.get("ven_id")).equals(text(query.get("ven_id")))) {
            return null;
        }
        JsonObject card = store.table("cardtypes").get(Call.text(row.get("card_id")));
        JsonObject goods = store.table("baiwansijiao_goods").get(Call.text(row.get("goods_id")));
        String name = first(row, "name", card, "cardname");
        String price = first(row, "price", card, "price");
        String offer;
        if ("4".equals(mktype)) {
            offer = "最低价 ¥" + Call.text(row.get("minprice"));
        } else if ("3".equals(mktype) && row.get("tiered_pricing") != null && row.get("tiered_pricing").isJsonArray()
                && row.getAsJsonArray("tiered_pricing").size() > 0) {
            JsonObject tier = row.getAsJsonArray("tiered_pricing").get(0).getAsJsonObject();
            offer = Call.text(tier.get("minnum")) + "人团 ¥" + Call.text(tier.get("mprice"));
        } else {
            offer = "活动价 ¥" + Call.text(row.get("mprice"));
        }
        String picture = first(row, "pictop", goods, "pictop");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(name))
                .append("</title></head><body><h3>").append(escape(name)).append("</h3>");
        if (!picture.isEmpty()) {
            html.append("<img src=\"").append(escape(picture)).append("\" style=\"width:100%\">");
        }
        html.append("<p>").append(escape(offer)).append("</p>");
        if (!price.isEmpty()) {
            html.append("<p>原价 ¥").append(escape(price)).append("</p>");
        }
        if (!Call.text(row.get("stime")).isEmpty()) {
            html.append("<p>活动时间 ").append(escape(Call.text(row.get("stime")))).append(" 至 ")
                    .append(escape(Call.text(row.get("etime")))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** The record's field, or when it is empty the other record's (which may be null). */
    private static String first(JsonObject row, String field, JsonObject other, String otherField) {
        String value = Call.text(row.get(field));
        return value.isEmpty() && other != null ? Call.text(other.get(otherField)) : value;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A campaign's orders, newest first: hits, how many were paid (num) and what they paid
     * (account); each order's state as the list shows it.
     */
    private static JsonObject activityDetails(Call call) {
        String table = campaignTable(call.str("mktype"));
        JsonObject campaign = table == null ? null : Ops.venueRow(call, table, call.str("mkid"));
        if (campaign == null) {
            return Reply.none();
        }
        List<JsonObject> orders = Ops.filter(call, Ops.venueRows(call, "activity_orders"), "mkid", "mktype");
        int paid = 0;
        BigDecimal account = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject order : Ops.newestFirst(orders)) {
            boolean isPaid = "1".equals(Call.text(order.get("pay_status")));
            if (isPaid) {
                paid++;
                account = account.add(amount(Call.text(order.get("money"))));
            }
            JsonObject item = order.deepCopy();
            item.addProperty("order_status", isPaid ? "已付款" : "等待付款");
            list.add(item);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("hits", Call.text(campaign.get("hits")));
        tdata.addProperty("num", String.valueOf(paid));
        tdata.addProperty("account", money(account));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    // ---- spell-group groups ----

    /**
     * A spell-group's figures (people and takings of formed and forming groups, hits, expected
     * takings) and its groups of the posted status, each as its leader (TZ) with the others (TY)
     * and, while forming, how many people it still needs.
     */
    private static JsonObject pintuanDetails(Call call) {
        JsonObject campaign = Ops.venueRow(call, "pintuan", call.str("mkid"));
        if (campaign == null) {
            return Reply.none();
        }
        int needed = 0;
        JsonElement tiers = campaign.get("tiered_pricing");
        if (tiers != null && tiers.isJsonArray()) {
            for (JsonElement tier : tiers.getAsJsonArray()) {
                int minnum = number(Call.text(tier.getAsJsonObject().get("minnum")));
                needed = needed == 0 ? minnum : Math.min(needed, minnum);
            }
        }
        int successNum = 0;
        int goingNum = 0;
        BigDecimal successTotal = BigDecimal.ZERO;
        BigDecimal goingTotal = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject team : call.table("pintuan_teams").where("mkid", call.str("mkid"))) {
            List<JsonObject> members = objects(team.get("members"));
            String status = Call.text(team.get("status"));
            if ("1".equals(status)) {
                successNum += members.size();
                successTotal = successTotal.add(sum(members, "money"));
            } else if ("0".equals(status)) {
                goingNum += members.size();
                goingTotal = goingTotal.add(sum(members, "money"));
            }
            if (!status.equals(call.str("status")) || members.isEmpty()) {
                continue;
            }
            JsonObject leader = members.get(0).deepCopy();
            leader.addProperty("code", Call.text(team.get("code")));
            leader.addProperty("flag", "0".equals(status) ? "5" : Call.text(team.get("flag")));
            leader.addProperty("num", String.valueOf(Math.max(0, needed - members.size())));
            JsonArray others = new JsonArray();
            for (JsonObject member : members.subList(1, members.size())) {
                others.add(member.deepCopy());
            }
            leader.add("TY", others);
            JsonObject item = new JsonObject();
            item.add("TZ", leader);
            list.add(item);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("success_num", String.valueOf(successNum));
        tdata.addProperty("success_total", money(successTotal));
        tdata.addProperty("going_num", String.valueOf(goingNum));
        tdata.addProperty("going_total", money(goingTotal));
        tdata.addProperty("hits", Call.text(campaign.get("hits")));
        tdata.addProperty("total", money(successTotal.add(goingTotal)));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /** Ends a forming group (by its code) as formed ("1") or dissolved ("2", flag "1"). */
    private static JsonObject closeTeam(Call call, String status, String flag) {
        if (Ops.venueRow(call, "pintuan", call.str("mkid")) == null) {
            return Reply.none();
        }
        for (JsonObject team : call.table("pintuan_teams").where("mkid", call.str("mkid"))) {
            if (Call.text(team.get("code")).equals(call.str("code"))) {
                if (!"0".equals(Call.text(team.get("status")))) {
                    return Reply.of(201, "该团已不在拼团中");
                }
                team.addProperty("status", status);
                team.addProperty("flag", flag);
                return Reply.ok();
            }
        }
        return Reply.of(199, "该团不存在");
    }

    // ---- million personal trainer ----

    /** The goods a million-personal-trainer campaign can sell. */
    private static JsonObject goods(Call call) {
        List<JsonObject> goods = call.table("baiwansijiao_goods").rows();
        goods.removeIf(row -> "0".equals(Call.text(row.get("status"))));
        return Reply.list(goods);
    }

    /**
     * Whether a voucher's face value (type) and validity (days_type) are fixed: once a paid order
     * of a campaign with vouchers exists, "1" for both; max_num is how many cards it may support.
     */
    private static JsonObject faceValueChange(Call call) {
        boolean issued = false;
        for (JsonObject order : call.table("baiwansijiao_orders").rows()) {
            JsonObject campaign = Ops.venueRow(call, "baiwansijiao", Call.text(order.get("mkid")));
            if (campaign != null && "1".equals(Call.text(campaign.get("is_voucher")))
                    && "1".equals(Call.text(order.get("pay_status")))) {
                issued = true;
            }
        }
        JsonObject defaults = new JsonObject();
        defaults.addProperty("max_num", "3");
        JsonObject tdata = new JsonObject();
        tdata.addProperty("type", issued ? "1" : "0");
        tdata.addProperty("days_type", issued ? "1" : "0");
        tdata.addProperty("max_num", Call.text(Ops.setting(call, "baiwansijiao_voucher", defaults).get("max_num")));
        return Reply.ok(tdata);
    }

    /** A campaign's orders (of one promoter when "yewu" is posted). */
    private static List<JsonObject> trainerOrders(Call call) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.table("baiwansijiao_orders").where("mkid", call.str("mkid"))) {
            if (!call.has("yewu") || Call.text(order.get("yewu")).equals(call.str("yewu"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** Groups orders by a field: one row per value with its count as "num", most first. */
    private static List<JsonObject> countBy(List<JsonObject> orders, String field, Call call, boolean promoters) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            String key = Call.text(order.get(field));
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("yewu", Call.text(order.get("yewu")));
                JsonObject person = promoters ? Ops.venueRow(call, "referrals", key) : order;
                row.addProperty("realname", person == null ? "" : Call.text(person.get("realname")));
                row.addProperty("avatarurl", person == null ? "" : Call.text(person.get("avatarurl")));
                row.addProperty("num", 0);
                rows.put(key, row);
            }
            row.addProperty("num", row.get("num").getAsInt() + 1);
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
        for (JsonObject row : list) {
            row.addProperty("num", String.valueOf(row.get("num").getAsInt()));
        }
        return list;
    }

    private static JsonObject orderCounts(List<JsonObject> orders, List<JsonObject> rows, Call call) {
        int paid = 0;
        for (JsonObject order : orders) {
            paid += "1".equals(Call.text(order.get("pay_status"))) ? 1 : 0;
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("canyu_num", String.valueOf(orders.size()));
        tdata.addProperty("fukuan_num", String.valueOf(paid));
        tdata.add("list", Ops.array(Ops.page(call, rows)));
        return Reply.ok(tdata);
    }

    /** A campaign's orders: how many took part and paid, and each promoter with how many he brought. */
    private static JsonObject promoterCounts(Call call) {
        if (Ops.venueRow(call, "baiwansijiao", call.str("mkid")) == null) {
            return Reply.none();
        }
        List<JsonObject> orders = trainerOrders(call);
        return orders.isEmpty() ? Reply.none() : orderCounts(orders, countBy(orders, "yewu", call, true), call);
    }

    /** One promoter's orders of a campaign: how many took part and paid, and the buyers. */
    private static JsonObject promoterDetail(Call call) {
        if (Ops.venueRow(call, "baiwansijiao", call.str("mkid")) == null) {
            return Reply.none();
        }
        List<JsonObject> orders = trainerOrders(call);
        List<JsonObject> buyers = countBy(orders, "user_id", call, false);
        return Ops.page(call, buyers).isEmpty() ? Reply.none() : orderCounts(orders, buyers, call);
    }

    // ---- promoters ----

    private static JsonObject referrals(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : Ops.newestFirst(Ops.venueRows(call, "referrals"))) {
            JsonObject view = row.deepCopy();
            String istk = Call.text(row.get("istk"));
            view.addProperty("istk_name", "1".equals(istk) ? "已通过" : "-1".equals(istk) ? "未通过" : "待审核");
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /** Passes (type "1") or refuses (type "2") a promoter who is waiting for review. */
    private static JsonObject auditReferral(Call call) {
        JsonObject row = Ops.venueRow(call, "referrals", call.str("id"));
        if (row == null) {
            return Reply.of(199, "推广员不存在");
        }
        if (!"2".equals(Call.text(row.get("istk")))) {
            return Reply.of(201, "该推广员已审核");
        }
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.of(201, "审核结果有误");
        }
        row.addProperty("istk", "1".equals(type) ? "1" : "-1");
        return Reply.ok();
    }

    // ---- distribution rules and commissions ----

    private static JsonObject fenxiao(Call call, String cardId) {
        for (JsonObject rule : Ops.venueRows(call, "fenxiao")) {
            if (Call.text(rule.get("card_id")).equals(cardId)) {
                return rule;
            }
        }
        return null;
    }

    /** The posted rule fields as stored: card_id, is_limit, usrlimit and pic1..pic6. */
    private static JsonObject fenxiaoFields(Call call) {
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        fields.remove("cardid");
        if (fields.has("islimit")) {
            fields.add("is_limit", fields.remove("islimit"));
        }
        audience(fields, "user10", "user1", "usrlimit");
        pictures(fields);
        return fields;
    }

    /** Sets a card's distribution rule; a card has one rule at most (83 when it has one). */
    private static JsonObject addFenxiao(Call call) {
        JsonObject card = brandCardType(call, call.str("cardid"));
        if (card == null) {
            return Reply.of(199, "会员卡不存在");
        }
        if (fenxiao(call, call.str("cardid")) != null) {
            return Reply.of(83, "该卡已设置分销规则");
        }
        JsonObject rule = fenxiaoFields(call);
        rule.addProperty("card_id", call.str("cardid"));
        rule.addProperty("ven_id", call.venId());
        rule.addProperty("mtype", "5");
        rule.addProperty("hits", "0");
        rule.addProperty("create_time", Ops.now());
        call.table("fenxiao").insert(rule);
        return Reply.ok(Call.text(rule.get("id")));
    }

    private static JsonObject editFenxiao(Call call) {
        JsonObject rule = fenxiao(call, call.str("cardid"));
        if (rule == null) {
            return Reply.of(199, "分销规则不存在");
        }
        call.table("fenxiao").update(Call.text(rule.get("id")), fenxiaoFields(call));
        return Reply.ok();
    }

    /** The venue's commissions that the posted time range (days), status and name keep. */
    private static List<JsonObject> commissions(Call call, boolean staff) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : Ops.filter(call, Ops.venueRows(call, "commissions"), "cstatus")) {
            String day = Call.text(row.get("stime"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (staff != "100".equals(Call.text(row.get("promoter_role")))
                    || !call.str("stime").isEmpty() && day.compareTo(call.str("stime")) < 0
                    || !call.str("etime").isEmpty() && day.compareTo(call.str("etime")) > 0
                    || !Call.text(row.get("promoter_name")).contains(call.str("username"))) {
                continue;
            }
            kept.add(row);
        }
        return kept;
    }

    /**
     * Staff's (urole 100) or members' and visitors' commissions by promoter: each one's sum, the
     * total and what is not settled yet (dtotal).
     */
    private static JsonObject commissionsByPromoter(Call call) {
        List<JsonObject> rows = commissions(call, "100".equals(call.str("urole")));
        Map<String, JsonObject> promoters = new LinkedHashMap<>();
        for (JsonObject row : Ops.newestFirst(rows)) {
            String key = Call.text(row.get("promoter_id")) + "/" + Call.text(row.get("promoter_code"));
            JsonObject promoter = promoters.get(key);
            if (promoter == null) {
                promoter = new JsonObject();
                promoter.addProperty("id", Call.text(row.get("promoter_id")));
                promoter.addProperty("code", Call.text(row.get("promoter_code")));
                promoter.addProperty("realname", Call.text(row.get("promoter_name")));
                promoter.addProperty("headimg", Call.text(row.get("promoter_headimg")));
                promoter.addProperty("avatarurl", Call.text(row.get("promoter_headimg")));
                promoter.addProperty("money", "0");
                promoters.put(key, promoter);
            }
            promoter.addProperty("money", money(amount(Call.text(promoter.get("money"))).add(amount(Call.text(row.get("txcash"))))));
        }
        List<JsonObject> list = Ops.page(call, new ArrayList<>(promoters.values()));
        return list.isEmpty() ? Reply.none() : totals(rows, list);
    }

    /** One promoter's commissions (by id and code), newest first, with the total and dtotal. */
    private static JsonObject promotionDetail(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Ops.filter(call, Ops.venueRows(call, "commissions"), "cstatus")) {
            if (Call.text(row.get("promoter_id")).equals(call.str("id"))
                    && (call.str("code").isEmpty() || Call.text(row.get("promoter_code")).equals(call.str("code")))) {
                rows.add(row);
            }
        }
        List<JsonObject> list = Ops.page(call, Ops.newestFirst(rows));
        return list.isEmpty() ? Reply.none() : totals(rows, list);
    }

    private static JsonObject totals(List<JsonObject> rows, List<JsonObject> list) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject row : rows) {
            if ("2".equals(Call.text(row.get("cstatus")))) {
                open.add(row);
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("total", money(sum(rows, "txcash")));
        tdata.addProperty("dtotal", money(sum(open, "txcash")));
        tdata.add("list", Ops.array(list));
        return Reply.ok(tdata);
    }

    // ---- card types ----

    /** A card type of the logged-in brand, or null. */
    private static JsonObject brandCardType(Call call, String id) {
        JsonObject row = call.table("cardtypes").get(id);
        return row != null && Call.text(row.get("brand_id")).equals(Call.text(call.admin().get("brand_id"))) ? row : null;
    }

    /**
     * The brand's card types that the chosen venue sells (its "venue" list, or the venue it was
     * made in, named in vname), of the posted cardclass and cardtype when posted, paged, as the card lists read them;
     * a stopped type only with typelist "1"; with an id, that one type as an object.
     */
    private static JsonObject cardTypes(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : call.table("cardtypes").where("brand_id", Call.text(call.admin().get("brand_id")))) {
            List<String> venues = ActionsStart.strings(row.get("venue"));
            boolean sold = venues.isEmpty() ? Call.text(row.get("ven_id")).isEmpty() || call.venId().equals(Call.text(row.get("ven_id")))
                    : venues.contains(call.venId());
            if (!call.str("id").isEmpty() && !call.str("id").equals(Call.text(row.get("id")))
                    || call.str("id").isEmpty() && !"1".equals(call.str("typelist")) && "2".equals(Call.text(row.get("status")))) {
                continue;
            }
            if (!sold || !call.str("cardclass").isEmpty() && !call.str("cardclass").equals(Call.text(row.get("cardclass")))
                    || !call.str("cardtype").isEmpty() && !call.str("cardtype").equals(Call.text(row.get("cardtype")))) {
                continue;
            }
            JsonObject view = row.deepCopy();
            view.addProperty("venue_id", call.venId());
            view.addProperty("card_name", Call.text(row.get("cardname")));
            view.addProperty("card_class", Call.text(row.get("cardclass")));
            view.addProperty("card_type", Call.text(row.get("cardtype")));
            view.addProperty("is_day", Call.text(row.get("isday")));
            view.addProperty("card_amount", Call.text(row.get("amount")));
            view.addProperty("is_send", Call.text(row.get("issend")));
            view.add("is_hide", view.remove("ishide"));
            view.addProperty("isuni", venues.size() > 1 ? "1" : "0");
            view.addProperty("vname", ActionsMembers.venueNames(call, venues, Call.text(row.get("ven_id"))));
            view.remove("venue");
            views.add(view);
        }
        if (!call.str("id").isEmpty()) {
            // One type asked for by id (the card-type editor): that type as an object.
            return views.isEmpty() ? Reply.none() : Reply.ok(views.get(0));
        }
        return Reply.list(Ops.page(call, views));
    }

    // ---- small helpers ----

    /** A JSON array of objects as a list (empty when there is none). */
    private static List<JsonObject> objects(JsonElement value) {
        List<JsonObject> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            total = total.add(amount(Call.text(row.get(field))));
        }
        return total;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount with two decimals, e.g. "12.50". */
    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time "yyyy-MM-dd HH:mm" (seconds may follow) in milliseconds; 0 when it is none. */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
