/* Part of the stand-in for the app's server (see Backend): the records it starts with. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The first brand (on the trial a newly registered brand gets, from the day the seed is loaded),
 * its venue and its owner's staff account (13800000000 / 123456), the catalogue
 * of rights (the function keys the home and management menus ask about), the protocol pages, the
 * server-wide settings, and the poster catalogue (see ActionsPosters): a few classes and templates of
 * each kind the poster screens ask for, each with a plain placeholder picture among the files.
 */
final class Seed {

    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";

    /** Rights: group (0 = home page only; 1-7 = the management tab's sections), key, name, on the home page. */
    private static final String[][] RIGHTS = {
            {"1", "daiyueke", "帮约课", "1"}, {"1", "saomaqiandao", "扫码签到", "0"}, {"1", "fangke", "访客", "1"},
            {"1", "leave", "请假管理", "0"}, {"1", "kechengbiao", "团课课程表", "0"}, {"1", "sikechengbiao", "私教课程表", "0"},
            {"2", "huiyuan", "会员", "1"}, {"2", "huiyuanka", "会员卡", "0"}, {"2", "huiyuankamingcheng", "会员卡名称", "0"},
            {"2", "channel", "会员渠道", "0"}, {"2", "detection", "体测", "0"}, {"2", "jifenshezhi", "积分设置", "0"},
            {"3", "kechengguanli1", "课程管理", "0"}, {"3", "kechengpingjia", "课程评价", "0"}, {"3", "kechengzhibo", "课程直播", "0"},
            {"3", "shipinkecheng", "视频课程", "0"}, {"3", "baiwansijiao", "百万私教", "0"},
            {"4", "changguanguanli1", "场馆管理", "0"}, {"4", "changguankongjian", "场馆空间", "0"}, {"4", "jiaoshiguanli", "教室管理", "0"},
            {"4", "yuangongjiaolian", "员工教练", "0"}, {"4", "gengyigui", "更衣柜", "0"}, {"4", "gonggaoguanli", "公告管理", "0"},
            {"5", "miaoshahuodong", "秒杀活动", "1"}, {"5", "kanjiahuodong", "砍价活动", "1"}, {"5", "pintuanhuodong", "拼团活动", "0"},
            {"5", "maizenghuodong", "买赠活动", "0"}, {"5", "fangandingzhi", "方案定制", "0"}, {"5", "fenxiaoshouka", "分销售卡", "0"},
            {"5", "shengchenghaibao", "生成海报", "0"}, {"5", "yujiatoutiao", "瑜伽头条", "1"},
            {"6", "shoukatongji", "收卡统计", "1"}, {"6", "keshifeitongji", "课时费统计", "0"}, {"6", "yingyetongji", "营业统计", "0"},
            {"6", "haokatongji", "耗卡统计", "0"}, {"6", "opuserlog", "操作日志", "0"},
            {"7", "yuyueshezhi", "预约设置", "0"}, {"7", "tixingshezhi", "提醒设置", "0"}, {"7", "duanxinguanli", "短信管理", "0"},
            {"7", "paiduishezhi", "排队设置", "0"}, {"7", "keshifeishezhi", "课时费设置", "0"}, {"7", "weixinduanshezhi", "微信端设置", "0"},
            {"7", "wxmenuset", "微信菜单设置", "0"},
            {"0", "course_daiYueke", "待约课", "1"}, {"0", "course_sign", "代签到", "1"},
    };

    private Seed() {
    }

    static void load(Store store) {
        JsonObject brand = new JsonObject();
        brand.addProperty("id", "1");
        brand.addProperty("bname", "示例瑜伽");
        brand.addProperty("logo", "");
        brand.addProperty("etime", ActionsStart.trialEnd());
        brand.addProperty("status", "1");
        store.table("brands").insert(brand);

        JsonObject venue = new JsonObject();
        venue.addProperty("id", "1");
        venue.addProperty("brand_id", "1");
        venue.addProperty("venuename", "示例瑜伽总店");
        venue.addProperty("address", "示例路1号");
        venue.addProperty("phone", PHONE);
        venue.addProperty("headquarters", 1);
        venue.addProperty("status", "1");
        venue.addProperty("ycode", "Y00001");
        store.table("venues").insert(venue);

        JsonObject admin = new JsonObject();
        admin.addProperty("id", "1");
        admin.addProperty("brand_id", "1");
        admin.addProperty("username", PHONE);
        admin.addProperty("passwd", PASSWORD);
        admin.addProperty("realname", "馆主");
        admin.addProperty("admintype", "1");
        admin.addProperty("rolename", "馆主");
        admin.addProperty("rcode", "1");
        admin.addProperty("status", "1");
        JsonArray venues = new JsonArray();
        venues.add("1");
        admin.add("ven_ids", venues);
        store.table("admins").insert(admin);

        for (int i = 0; i < RIGHTS.length; i++) {
            JsonObject right = new JsonObject();
            right.addProperty("group", RIGHTS[i][0]);
            right.addProperty("mca", RIGHTS[i][1]);
            right.addProperty("note", RIGHTS[i][2]);
            right.addProperty("index", RIGHTS[i][3]);
            right.addProperty("rcode", String.valueOf(1000 + i));
            right.addProperty("ismenu", "0".equals(RIGHTS[i][0]) ? "0" : "1");
            store.table("rights").insert(right);
        }

        article(store, "protocol1", "用户协议", "使用本软件即表示同意本协议。");
        article(store, "protocol2", "隐私协议", "我们只在提供服务所需的范围内使用您的信息。");
        article(store, "invite", "邀请好友规则", "好友通过您的邀请链接注册即视为邀请成功。");

        JsonObject version = new JsonObject();
        version.addProperty("newversion", "3.31");
        version.addProperty("content", "");
        version.addProperty("downloadurl", "");
        version.addProperty("enforce", "1");
        store.setSetting(Store.GLOBAL, "app_version", version);

        posters(store);
    }

    /**
     * The poster catalogue. Template picker (生成海报 and the campaign lists' 海报): two classes of
     * campaign posters, each with a template that can be made for every campaign kind (the second
     * with an anniversary line), the "分类" entry that lists every class, and a class of other posters
     * with a holiday notice. A holiday campaign's picker (方案定制's 海报): one template for each editor
     * that the picker's template types open, made-to-order ones (template "2"; for
     * HolidayPosterEditorFifthActivity one of each of its twelve content screens) and custom ones ("1").
     */
    private static void posters(Store store) {
        String[][] kinds = {{"1", "买赠"}, {"2", "秒杀"}, {"3", "拼团"}, {"4", "砍价"}, {"5", "分销"}};
        JsonObject festival = posterClass(store, "节日促销", "1", "1", 0xE74C3C);
        JsonObject opening = posterClass(store, "开业庆典", "1", "2", 0x3498DB);
        posterClass(store, "分类", "1", "3", 0x95A5A6);
        JsonObject notices = posterClass(store, "放假通知", "2", "1", 0x27AE60);
        posterModel(store, festival, "节日特惠", "0", "", kinds, 0xF39C12);
        posterModel(store, opening, "周年庆典", "1", "", kinds, 0x8E44AD);
        posterModel(store, notices, "春节放假", "0", "6", new String[0][], 0x16A085);
        String[][] templates = {{"节日特惠", "2", "201906141"}, {"双节同庆", "2", "201906143"},
                {"假日狂欢", "2", "201906145"}, {"周年回馈", "2", "201906147"}, {"感恩回馈一", "2", "201911241"},
                {"感恩回馈二", "2", "201911242"}, {"感恩回馈三", "2", "201911248"}, {"感恩回馈四", "2", "2019112411"},
                {"感恩回馈五", "2", "201911251"}, {"感恩回馈六", "2", "201911252"}, {"感恩回馈七", "2", "201911253"},
                {"感恩回馈八", "2", "201911254"}, {"感恩回馈九", "2", "2019112513"}, {"感恩回馈十", "2", "2019112510"},
                {"感恩回馈十一", "2", "2019112414"}, {"感恩回馈十二", "2", "2019112415"}, {"新春海报", "2", "201902131"},
                {"开年海报", "2", "201902142"}, {"拼团海报", "2", "201908261"}, {"通用海报", "2", "0"},
                {"自定义海报", "1", "11"}, {"自定义海报（下）", "1", "12"}};
        for (int i = 0; i < templates.length; i++) {
            posterTemplate(store, templates[i][0], templates[i][1], templates[i][2],
                    Color.HSBtoRGB(i / (float) templates.length, 0.7f, 0.75f) & 0xFFFFFF);
        }
    }

    private static JsonObject posterClass(Store store, String name, String type, String sort, int color) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("type", type);
        row.addProperty("sort", sort);
        store.table("poster_classes").insert(row);
        row.addProperty("icon_addr", picture(store, "poster-class-" + row.get("id").getAsString(), color, true));
        return row;
    }

    private static void posterModel(Store store, JsonObject group, String name, String openYear, String mktype,
                                    String[][] kinds, int color) {
        JsonObject row = new JsonObject();
        row.addProperty("group_id", group.get("id").getAsString());
        row.addProperty("type", group.get("type").getAsString());
        row.addProperty("name", name);
        row.addProperty("mktype", mktype);
        row.addProperty("open_year", openYear);
        JsonArray types = new JsonArray();
        for (String[] kind : kinds) {
            JsonObject type = new JsonObject();
            type.addProperty("mktype_id", Integer.parseInt(kind[0]));
            type.addProperty("name", kind[1]);
            types.add(type);
        }
        row.add("activity_type", types);
        store.table("poster_models").insert(row);
        row.addProperty("poster_url", picture(store, "poster-model-" + row.get("id").getAsString(), color, false));
    }

    /** A template of a holiday campaign's picker (mktype "2", the seckill kind its campaigns are). */
    private static void posterTemplate(Store store, String name, String template, String temptype, int color) {
        JsonObject row = new JsonObject();
        row.addProperty("poster_name", name);
        row.addProperty("mktype", "2");
        row.addProperty("template", template);
        row.addProperty("temptype", temptype);
        row.addProperty("blank_poster", "");
        row.addProperty("addtime", "2019-11-24 10:00:00");
        store.table("poster_templates").insert(row);
        String url = picture(store, "poster-template-" + row.get("id").getAsString(), color, false);
        row.addProperty("poster_url", url);
        row.addProperty("thumbnail", url);
    }

    /** A placeholder picture among the files: one solid shape (a disc, or a poster-shaped block); its address. */
    private static String picture(Store store, String name, int color, boolean disc) {
        BufferedImage image = new BufferedImage(disc ? 96 : 180, disc ? 96 : 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(color));
        if (disc) {
            g.fillOval(0, 0, image.getWidth(), image.getHeight());
        } else {
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
        }
        g.dispose();
        store.files.put(name + ".jpg", ActionsPosters.jpeg(image));
        return Backend.baseUrl() + "files/" + name + ".jpg";
    }

    private static void article(Store store, String key, String title, String content) {
        JsonObject article = new JsonObject();
        article.addProperty("key", key);
        article.addProperty("title", title);
        article.addProperty("content", content);
        store.table("articles").insert(article);
    }
}
