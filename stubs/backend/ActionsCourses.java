/* Part of the stand-in for the app's server (see Backend): the actions of the part "courses" (courses,
 * timetables, bookings for members, seats, queues, sign-in, evaluations, timetable posters).
 *
 * Tables kept here: courses (name, type, duration, fee, galleryful, hard, color, coach_id, course_img,
 * descrition, price_1 {card type id: points a class costs}), paike (one timetable entry: type,
 * course_id, course_name, coach_id, coach_name, room_id, roomname, galleryful, duration, color, flag
 * and min_user/auto_relase_time, sdate "yyyy-MM-dd", stime/etime "HH:mm", week, status "1" open,
 * "4" stopped), yuyue (a booking: bcourse_id = paike id, or none for a private class booked at a
 * coach's free time; course_id, coach_id, sdate, stime, etime, user_id, card_id, pay_num, cost,
 * status "1" booked, "2" cancelled, "11" signed in, user_seat), paidui (the queue of a full class:
 * courseid = paike id, user_id, card_id, itime, remark, status "1" while waiting), evaluations
 * (course_id, coach_id, user_id, grade 1-5, msg, itime, stime/etime of the class), coursephotos
 * (course_id, img_url), coursepictures and coursebackgrounds (the server's picture library, made on
 * first use). Read here, filled by other parts: admins (coaches), rooms (roomname, roomswitch,
 * column, seat_number {seat: "1" a seat, "2" no seat}), members (username, phone, sex, headimg),
 * usercards (user_id, type_id, balance, valid_till, cardnumber), cardtypes (cardname, cardtype "1"
 * count / "2" period / "3" stored value, price_1 {course id: points}), coursefees (class fee of a
 * coach for a course: adminId, courseId, smoney). Venue settings: "coursePhotoTitle" (the last
 * poster's options); read: "yuYueSet" (private_type "1" timetabled / "2" free private booking,
 * private_up_time, private_down_time, private_interval_time), "paiDuiSet" (queue_flag "1" on,
 * queue_maxnum). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ActionsCourses {

    private static final String WEEK_NAMES = "日一二三四五六";
    /** The picture library's colours: name and RGB. */
    private static final Object[][] BACKGROUNDS = {{"清新绿", 0x8fd19e}, {"暖阳橙", 0xf5b36b}, {"静谧蓝", 0x7fb2e5}};
    private static final int[] PICTURES = {0xea6b02, 0x56b0f8, 0x00b49f, 0xc81800, 0x9c4b4b, 0x038cca};

    private ActionsCourses() {
    }

    static void register(Actions t) {
        t.put("course_getCouList", ActionsCourses::couList);
        t.put("course_addCourse", ActionsCourses::addCourse);
        t.put("course_delCourseById", ActionsCourses::delCourse);
        t.put("course_getCoursePicturesList", call -> Reply.list(library(call, "coursepictures")));

        t.put("course_addPaike", ActionsCourses::addPaike);
        t.put("course_syllabus", ActionsCourses::syllabus);
        t.put("course_getSyllabusById", ActionsCourses::syllabusById);
        t.put("course_editSyllabus", ActionsCourses::editSyllabus);
        t.put("course_delSyllabus", ActionsCourses::delSyllabus);
        t.put("course_stopCourse", call -> setStatus(call, "4"));
        t.put("course_clearStopCourse", call -> setStatus(call, "1"));
        t.put("course_copyCourseNextWeek", ActionsCourses::copyNextWeek);
        t.put("course_copyCourseNextMonth", ActionsCourses::copyMonth);
        t.put("course_getCourseFeeInfo", ActionsCourses::courseFee);

        t.put("course_daiYueke", ActionsCourses::daiYueke);
        t.put("course_daiYueDetail", ActionsCourses::daiYueDetail);
        t.put("course_memberCardSearch", ActionsCourses::memberCardSearch);
        t.put("course_addYuyue", call -> book(call, false));
        t.put("course_buYueke", call -> book(call, true));
        t.put("course_privateCourseAppointCheck", ActionsCourses::appointCheck);
        t.put("course_coachTimeLimit", ActionsCourses::coachTimeLimit);
        t.put("course_getPrivateCouList", ActionsCourses::privateCouList);
        t.put("course_userSignnum", ActionsCourses::userSignnum);
        t.put("course_cancelReservation1", ActionsCourses::cancelBooking);
        t.put("course_sign", ActionsCourses::sign);
        t.put("course_batchSign", ActionsCourses::batchSign);
        t.put("course_signList", ActionsCourses::signList);
        t.put("course_seatlist", ActionsCourses::seatList);
        t.put("course_selectSeat", call -> selectSeat(call, false));
        t.put("course_againSelectSeat", call -> selectSeat(call, true));
        t.put("course_paiDuiDetail", ActionsCourses::queueDetail);
        t.put("course_cancelPaidui", ActionsCourses::cancelQueue);

        t.put("course_courseEvaluationList", ActionsCourses::evaluations);

        t.put("course_getCoursePhotoTitle", ActionsCourses::posterOptions);
        t.put("coursePhoto_oneCreateCoursePoster", ActionsCourses::createPoster);
        t.put("course_getCourseBackgroundImageList", call -> Reply.list(library(call, "coursebackgrounds")));
    }

    // ---- courses ----

    /** One course (id posted) or the venue's courses of a type (type_id) and coach (coach_id). */
    private static JsonObject couList(Call call) {
        if (!call.str("id").isEmpty()) {
            JsonObject course = Ops.venueRow(call, "courses", call.str("id"));
            return course == null ? Reply.none() : Reply.ok(courseView(call, course));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : Ops.venueRows(call, "courses")) {
            if ((call.str("type_id").isEmpty() || call.str("type_id").equals(Call.text(course.get("type"))))
                    && (call.str("coach_id").isEmpty() || call.str("coach_id").equals(Call.text(course.get("coach_id"))))) {
                rows.add(courseView(call, course));
            }
        }
        return Reply.list(Ops.page(call, rows));
    }

    /** A course as the lists read it: its coach's name, its length as ltime, its type as type_id(2). */
    private static JsonObject courseView(Call call, JsonObject course) {
        JsonObject view = course.deepCopy();
        String id = Call.text(course.get("id"));
        view.addProperty("Id", id);
        view.addProperty("type_id", Call.text(course.get("type")));
        view.addProperty("type_id2", Call.text(course.get("type")));
        view.addProperty("ltime", Call.text(course.get("duration")));
        view.addProperty("realname", staffName(call, Call.text(course.get("coach_id"))));
        view.addProperty("coach_num", Call.text(course.get("coach_id")).isEmpty() ? 0 : 1);
        view.addProperty("photo_num", String.valueOf(call.table("coursephotos").where("course_id", id).size()));
        return view;
    }

    /**
     * Adds a course, or edits the one whose id is posted. A coach may not have two courses of one
     * name (86). The card prices (price_1) are kept on the course and on each card type; an edit
     * with mtype also writes name and colour ("2"), length ("3") and capacity ("4") into the
     * course's classes that have not started.
     */
    private static JsonObject addCourse(Call call) {
        String id = call.str("id");
        JsonObject old = id.isEmpty() ? null : Ops.venueRow(call, "courses", id);
        if (!id.isEmpty() && old == null) {
            return Reply.of(199, "课程不存在");
        }
        for (JsonObject other : Ops.venueRows(call, "courses")) {
            if (!Call.text(other.get("id")).equals(id) && call.str("name").equals(Call.text(other.get("name")))
                    && call.str("coach_id").equals(Call.text(other.get("coach_id")))) {
                return Reply.of(86, "同名课程中，该教练已存在");
            }
        }
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        fields.remove("mtype");
        fields.remove("img_url");
        fields.addProperty("hard", String.valueOf((int) Double.parseDouble("0" + call.str("hard"))));
        JsonObject course;
        if (old == null) {
            fields.addProperty("ven_id", call.venId());
            fields.addProperty("create_time", Ops.now());
            course = call.table("courses").insert(fields);
            JsonElement images = call.pdata.get("img_url");
            if (images != null && images.isJsonArray()) {
                for (JsonElement image : images.getAsJsonArray()) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("ven_id", call.venId());
                    photo.addProperty("course_id", Call.text(course.get("id")));
                    photo.addProperty("img_url", Call.text(image));
                    call.table("coursephotos").insert(photo);
                }
            }
        } else {
            course = call.table("courses").update(id, fields);
        }
        String courseId = Call.text(course.get("id"));
        JsonObject prices = object(course.get("price_1"));
        for (JsonObject cardType : call.table("cardtypes").where("brand_id", Call.text(call.admin().get("brand_id")))) {
            String typeId = Call.text(cardType.get("id"));
            JsonObject typePrices = object(cardType.get("price_1"));
            if (prices.has(typeId)) {
                typePrices.addProperty(courseId, Call.text(prices.get(typeId)));
                cardType.add("price_1", typePrices);
            } else if (typePrices.has(courseId) && call.has("price_1")) {
                typePrices.remove(courseId);
                cardType.add("price_1", typePrices);
            }
        }
        JsonElement mtype = call.pdata.get("mtype");
        if (old != null && mtype != null && mtype.isJsonArray()) {
            List<String> sync = ActionsStart.strings(mtype);
            for (JsonObject cls : Ops.venueRows(call, "paike")) {
                if (courseId.equals(Call.text(cls.get("course_id"))) && startMillis(cls) > System.currentTimeMillis()) {
                    if (sync.contains("2")) {
                        cls.addProperty("course_name", Call.text(course.get("name")));
                        cls.addProperty("color", Call.text(course.get("color")));
                    }
                    if (sync.contains("3")) {
                        cls.addProperty("duration", Call.text(course.get("duration")));
                        cls.addProperty("etime", addMinutes(Call.text(cls.get("stime")), call.num("duration", 0)));
                    }
                    if (sync.contains("4") && !"2".equals(Call.text(course.get("type")))) {
                        cls.addProperty("galleryful", Call.text(course.get("galleryful")));
                    }
                }
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", courseId);
        return Reply.ok(tdata);
    }

    /** Deletes a course with its classes that have not started, cancelling their bookings. */
    private static JsonObject delCourse(Call call) {
        JsonObject course = Ops.venueRow(call, "courses", call.str("courseid"));
        if (course == null) {
            return Reply.of(199, "课程不存在");
        }
        String courseId = Call.text(course.get("id"));
        for (JsonObject cls : Ops.venueRows(call, "paike")) {
            if (courseId.equals(Call.text(cls.get("course_id"))) && startMillis(cls) > System.currentTimeMillis()) {
                removeClass(call, cls);
            }
        }
        call.table("courses").delete(courseId);
        return Reply.ok();
    }

    // ---- timetable ----

    /** One class per posted date ("yyyy-MM-dd HH:mm"); a coach cannot teach two classes at once. */
    private static JsonObject addPaike(Call call) {
        JsonObject course = Ops.venueRow(call, "courses", call.str("courseid"));
        if (course == null) {
            return Reply.of(199, "请选择课程");
        }
        List<String> dates = ActionsStart.strings(call.pdata.get("date"));
        if (dates.isEmpty()) {
            return Reply.of(199, "请选择上课时间");
        }
        int duration = call.num("duration", 0);
        List<JsonObject> classes = new ArrayList<>();
        for (String date : dates) {
            String[] parts = date.trim().split(" ");
            JsonObject cls = classFields(call, course);
            cls.addProperty("ven_id", call.venId());
            cls.addProperty("sdate", day(parts[0]));
            cls.addProperty("stime", parts.length > 1 ? parts[1] : "00:00");
            cls.addProperty("etime", addMinutes(Call.text(cls.get("stime")), duration));
            cls.addProperty("week", weekName(Call.text(cls.get("sdate"))));
            cls.addProperty("status", "1");
            cls.addProperty("create_time", Ops.now());
            JsonObject busy = coachClass(call, cls, null);
            for (JsonObject other : classes) {
                if (overlaps(cls, other)) {
                    busy = other;
                }
            }
            if (busy != null) {
                return Reply.of(201, "教练" + Call.text(cls.get("coach_name")) + "在" + Call.text(busy.get("sdate")) + " "
                        + Call.text(busy.get("stime")) + "已有课程");
            }
            classes.add(cls);
        }
        for (JsonObject cls : classes) {
            call.table("paike").insert(cls);
        }
        return Reply.ok();
    }

    /** The posted class fields, with what the class shows of its course and room. */
    private static JsonObject classFields(Call call, JsonObject course) {
        JsonObject cls = new JsonObject();
        cls.addProperty("type", call.str("type"));
        cls.addProperty("course_id", Call.text(course.get("id")));
        cls.addProperty("course_name", call.str("course_name").isEmpty() ? Call.text(course.get("name")) : call.str("course_name"));
        cls.addProperty("course_img", Call.text(course.get("course_img")));
        cls.addProperty("hard", Call.text(course.get("hard")));
        cls.addProperty("coach_id", call.str("coach_id"));
        cls.addProperty("coach_name", call.str("coach_name").isEmpty() ? staffName(call, call.str("coach_id")) : call.str("coach_name"));
        JsonObject room = Ops.venueRow(call, "rooms", call.str("room_id"));
        cls.addProperty("room_id", call.str("room_id"));
        cls.addProperty("roomname", room == null ? "" : Call.text(room.get("roomname")));
        cls.addProperty("roomswitch", room == null || Call.text(room.get("roomswitch")).isEmpty() ? "0" : Call.text(room.get("roomswitch")));
        cls.addProperty("galleryful", call.str("galleryful"));
        cls.addProperty("duration", call.str("duration"));
        cls.addProperty("color", call.str("color").isEmpty() ? Call.text(course.get("color")) : call.str("color"));
        cls.addProperty("flag", call.num("flag", 0));
        cls.addProperty("min_user", call.str("min_user"));
        cls.addProperty("auto_relase_time", call.str("auto_relase_time"));
        return cls;
    }

    /** Another class of the same coach that overlaps this one (skipping {@code self}), or null. */
    private static JsonObject coachClass(Call call, JsonObject cls, String self) {
        for (JsonObject other : Ops.venueRows(call, "paike")) {
            if (!Call.text(other.get("id")).equals(self) && !"0".equals(Call.text(other.get("status")))
                    && Call.text(other.get("coach_id")).equals(Call.text(cls.get("coach_id"))) && overlaps(cls, other)) {
                return other;
            }
        }
        return null;
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        return Call.text(a.get("sdate")).equals(Call.text(b.get("sdate")))
                && startMillis(a) < endMillis(b) && startMillis(b) < endMillis(a);
    }

    /** The classes of a type on a date (today when none is posted), by start time, paged. */
    private static JsonObject syllabus(Call call) {
        String date = day(call.str("sdate"));
        List<JsonObject> rows = classesOn(call, date, call.str("type"));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject cls : rows) {
            views.add(cls.deepCopy());
        }
        return Reply.list(Ops.page(call, views));
    }

    private static List<JsonObject> classesOn(Call call, String date, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cls : Ops.venueRows(call, "paike")) {
            if (date.equals(Call.text(cls.get("sdate"))) && (type.isEmpty() || type.equals(Call.text(cls.get("type"))))) {
                rows.add(cls);
            }
        }
        rows.sort((a, b) -> Call.text(a.get("stime")).compareTo(Call.text(b.get("stime"))));
        return rows;
    }

    /** A class as its edit screen reads it: start "yyyy-MM-dd HH:mm", end in seconds, bookings, fee. */
    private static JsonObject syllabusById(Call call) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("id"));
        if (cls == null) {
            return Reply.none();
        }
        JsonObject tdata = cls.deepCopy();
        tdata.addProperty("course_type", Call.text(cls.get("type")));
        tdata.addProperty("tuan_type", Call.text(cls.get("type")));
        tdata.addProperty("user_num", String.valueOf(booked(call, cls)));
        tdata.addProperty("stime", Call.text(cls.get("sdate")) + " " + Call.text(cls.get("stime")));
        tdata.addProperty("etime", String.valueOf(endMillis(cls) / 1000));
        tdata.addProperty("smoney", classFee(call, cls));
        return Reply.ok(tdata);
    }

    /**
     * Edits a class; with ctype "2" also the same course's later classes on the same weekday and
     * time. A class with bookings keeps its time.
     */
    private static JsonObject editSyllabus(Call call) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("id"));
        if (cls == null) {
            return Reply.of(199, "课程不存在");
        }
        JsonObject course = Ops.venueRow(call, "courses", call.str("courseid"));
        if (course == null) {
            return Reply.of(199, "请选择课程");
        }
        List<JsonObject> targets = new ArrayList<>();
        targets.add(cls);
        if ("2".equals(call.str("ctype"))) {
            targets.addAll(sameLaterClasses(call, cls));
        }
        String[] parts = call.str("date").trim().split(" ");
        String newTime = parts.length > 1 ? parts[1] : Call.text(cls.get("stime"));
        for (JsonObject target : targets) {
            JsonObject edited = classFields(call, course);
            edited.addProperty("sdate", target == cls && booked(call, cls) == 0 ? day(parts[0]) : Call.text(target.get("sdate")));
            edited.addProperty("stime", booked(call, target) == 0 ? newTime : Call.text(target.get("stime")));
            edited.addProperty("etime", addMinutes(Call.text(edited.get("stime")), call.num("duration", 0)));
            edited.addProperty("week", weekName(Call.text(edited.get("sdate"))));
            JsonObject busy = coachClass(call, edited, Call.text(target.get("id")));
            if (busy != null && !targets.contains(busy)) {
                return Reply.of(201, "教练在" + Call.text(busy.get("sdate")) + " " + Call.text(busy.get("stime")) + "已有课程");
            }
            call.table("paike").update(Call.text(target.get("id")), edited);
        }
        return Reply.ok();
    }

    /** The same course's classes after this one, on its weekday and at its time. */
    private static List<JsonObject> sameLaterClasses(Call call, JsonObject cls) {
        List<JsonObject> later = new ArrayList<>();
        for (JsonObject other : Ops.venueRows(call, "paike")) {
            if (other != cls && Call.text(other.get("course_id")).equals(Call.text(cls.get("course_id")))
                    && Call.text(other.get("stime")).equals(Call.text(cls.get("stime")))
                    && Call.text(other.get("week")).equals(Call.text(cls.get("week")))
                    && Call.text(other.get("sdate")).compareTo(Call.text(cls.get("sdate"))) > 0) {
                later.add(other);
            }
        }
        return later;
    }

    /**
     * Deletes a class (type "2": and the same later classes). While members have booked, the
     * first call (msg_type "1") asks for confirmation with 3400; msg_type "2" cancels them.
     */
    private static JsonObject delSyllabus(Call call) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("id"));
        if (cls == null) {
            return Reply.of(199, "课程不存在");
        }
        List<JsonObject> targets = new ArrayList<>();
        targets.add(cls);
        if ("2".equals(call.str("type"))) {
            targets.addAll(sameLaterClasses(call, cls));
        }
        int members = 0;
        for (JsonObject target : targets) {
            members += activeBookings(call, target).size();
        }
        if (members > 0 && !"2".equals(call.str("msg_type"))) {
            return Reply.of(3400, "已有" + members + "人预约，删除后将自动取消预约，是否继续删除?");
        }
        for (JsonObject target : targets) {
            removeClass(call, target);
        }
        return Reply.ok();
    }

    /** Cancels a class's bookings (giving back what they cost) and queue, and deletes it. */
    private static void removeClass(Call call, JsonObject cls) {
        for (JsonObject booking : activeBookings(call, cls)) {
            cancel(call, booking, "课程已删除");
        }
        for (JsonObject entry : call.table("paidui").where("courseid", Call.text(cls.get("id")))) {
            if ("1".equals(Call.text(entry.get("status")))) {
                entry.addProperty("status", "0");
                entry.addProperty("remark", "停止候补");
            }
        }
        call.table("paike").delete(Call.text(cls.get("id")));
    }

    /** Stops ("4") or reopens ("1") a class that has not ended. */
    private static JsonObject setStatus(Call call, String status) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("id"));
        if (cls == null) {
            return Reply.of(199, "课程不存在");
        }
        if (endMillis(cls) < System.currentTimeMillis()) {
            return Reply.of(201, "课程已结束");
        }
        cls.addProperty("status", status);
        return Reply.ok();
    }

    /** Copies the week of sdate onto the next week, which is cleared first. */
    private static JsonObject copyNextWeek(Call call) {
        Calendar monday = mondayOf(day(call.str("sdate")));
        Calendar from = (Calendar) monday.clone();
        from.add(Calendar.DAY_OF_MONTH, 7);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 6);
        return copyWeek(call, monday, from, to);
    }

    /** Copies the week of sdate onto next month ("next"), or onto tomorrow to the end of this month. */
    private static JsonObject copyMonth(Call call) {
        String date = day(call.str("sdate"));
        Calendar from;
        Calendar to = calendar(date);
        if (call.has("next")) {
            to.set(Calendar.DAY_OF_MONTH, 1);
            to.add(Calendar.MONTH, 1);
            from = (Calendar) to.clone();
        } else {
            from = calendar(Ops.today());
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (from.after(to)) {
            return Reply.of(199, "没有可复制的日期");
        }
        return copyWeek(call, mondayOf(date), from, to);
    }

    /**
     * Clears the classes of the posted type ("6": every group type) between from and to that have
     * no bookings, and puts there, weekday by weekday, the classes of the week starting at monday.
     */
    private static JsonObject copyWeek(Call call, Calendar monday, Calendar from, Calendar to) {
        String type = call.str("type");
        Map<Integer, List<JsonObject>> byWeekday = new LinkedHashMap<>();
        Calendar day = (Calendar) monday.clone();
        int found = 0;
        for (int i = 0; i < 7; i++) {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject cls : classesOn(call, format(day), "")) {
                if (copiedType(type, Call.text(cls.get("type"))) && !"0".equals(Call.text(cls.get("status")))) {
                    classes.add(cls);
                }
            }
            found += classes.size();
            byWeekday.put(day.get(Calendar.DAY_OF_WEEK), classes);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (found == 0) {
            return Reply.of(201, "本周暂无可复制的课程");
        }
        String first = format(from);
        String last = format(to);
        for (JsonObject cls : Ops.venueRows(call, "paike")) {
            String date = Call.text(cls.get("sdate"));
            if (date.compareTo(first) >= 0 && date.compareTo(last) <= 0 && copiedType(type, Call.text(cls.get("type")))
                    && activeBookings(call, cls).isEmpty()) {
                removeClass(call, cls);
            }
        }
        for (Calendar target = (Calendar) from.clone(); !target.after(to); target.add(Calendar.DAY_OF_MONTH, 1)) {
            for (JsonObject cls : byWeekday.get(target.get(Calendar.DAY_OF_WEEK))) {
                JsonObject copy = cls.deepCopy();
                copy.remove("id");
                copy.addProperty("sdate", format(target));
                copy.addProperty("status", "1");
                copy.addProperty("create_time", Ops.now());
                if (coachClass(call, copy, null) == null) {
                    call.table("paike").insert(copy);
                }
            }
        }
        return Reply.ok();
    }

    private static boolean copiedType(String posted, String type) {
        return "6".equals(posted) ? !"2".equals(type) : posted.equals(type);
    }

    /** The class fee of a coach for a course (stats' class-fee settings): tdata {"smoney"}. */
    private static JsonObject courseFee(Call call) {
        JsonObject fee = fee(call, call.str("course_id"), call.str("admin_id"));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("smoney", fee == null ? "0" : Call.text(fee.get("smoney")));
        JsonObject reply = fee == null ? Reply.of(199, "未设置课时费") : Reply.ok();
        reply.add("tdata", tdata);
        return reply;
    }

    private static JsonObject fee(Call call, String courseId, String coachId) {
        for (JsonObject fee : Ops.venueRows(call, "coursefees")) {
            if (courseId.equals(Call.text(fee.get("courseId"))) && coachId.equals(Call.text(fee.get("adminId")))) {
                return fee;
            }
        }
        return null;
    }

    /** A private class costs its course's fee; others the coach's class fee. */
    private static String classFee(Call call, JsonObject cls) {
        if ("2".equals(Call.text(cls.get("type")))) {
            JsonObject course = call.table("courses").get(Call.text(cls.get("course_id")));
            return course == null ? "0" : Call.text(course.get("fee"));
        }
        JsonObject fee = fee(call, Call.text(cls.get("course_id")), Call.text(cls.get("coach_id")));
        return fee == null ? "0" : Call.text(fee.get("smoney"));
    }

    // ---- booking for members ----

    /**
     * The classes of a type on a date with how they can be booked (flag); for type "2", by the
     * venue's private mode: its private classes ("1") or its private coaches ("2").
     */
    private static JsonObject daiYueke(Call call) {
        String date = day(call.str("sdate"));
        String type = call.str("type");
        if ("2".equals(type) && "2".equals(Call.text(yuYueSet(call).get("private_type")))) {
            JsonArray coaches = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject course : Ops.venueRows(call, "courses")) {
                String coachId = Call.text(course.get("coach_id"));
                JsonObject coach = call.table("admins").get(coachId);
                if ("2".equals(Call.text(course.get("type"))) && coach != null && !seen.contains(coachId)) {
                    seen.add(coachId);
                    int booked = 0;
                    for (JsonObject booking : coachBookings(call, coachId, date)) {
                        booked += payNum(booking);
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", coachId);
                    item.addProperty("coach_id", coachId);
                    item.addProperty("realname", Call.text(coach.get("realname")));
                    item.addProperty("avatarurl", Call.text(coach.get("avatarurl")));
                    item.addProperty("sex", Call.text(coach.get("sex")));
                    item.addProperty("week", weekName(date));
                    item.addProperty("sYuyue_num", String.valueOf(booked));
                    coaches.add(item);
                }
            }
            return pagedList(call, coaches, "2");
        }
        JsonArray classes = new JsonArray();
        for (JsonObject cls : classesOn(call, date, type)) {
            classes.add(classView(call, cls));
        }
        return pagedList(call, classes, "2".equals(type) ? "1" : null);
    }

    /** tdata {"list": the posted page, "private_type"}, or 199 when the page is empty. */
    private static JsonObject pagedList(Call call, JsonArray items, String privateType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement item : items) {
            rows.add(item.getAsJsonObject());
        }
        rows = Ops.page(call, rows);
        if (rows.isEmpty()) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.add("list", Ops.array(rows));
        if (privateType != null) {
            tdata.addProperty("private_type", privateType);
        }
        return Reply.ok(tdata);
    }

    /** A class with its bookings counted and how it can be booked now. */
    private static JsonObject classView(Call call, JsonObject cls) {
        JsonObject view = cls.deepCopy();
        int booked = booked(call, cls);
        int capacity = num(Call.text(cls.get("galleryful")));
        int waiting = waiting(call, cls).size();
        String flag;
        if ("4".equals(Call.text(cls.get("status")))) {
            flag = "停课中";
        } else if ("0".equals(Call.text(cls.get("status")))) {
            flag = "已取消";
        } else if (endMillis(cls) < System.currentTimeMillis()) {
            flag = "2".equals(Call.text(cls.get("type"))) ? "已过期" : "已结束";
        } else if (startMillis(cls) < System.currentTimeMillis()) {
            flag = "上课中";
        } else if (capacity > 0 && booked >= capacity) {
            flag = "2".equals(Call.text(cls.get("type"))) || queueRefusal(call, cls) != null ? "已约满" : "排队";
        } else {
            flag = "代约";
        }
        view.addProperty("name", Call.text(cls.get("course_name")));
        view.addProperty("flag", flag);
        view.addProperty("user_num", String.valueOf(booked));
        view.addProperty("sign_num", String.valueOf(signed(call, cls)));
        view.addProperty("paidui", waiting + "人排队");
        view.addProperty("queue_flag", "排队".equals(flag) || waiting > 0 ? "1" : "0");
        return view;
    }

    /**
     * The bookings of a class (bcourse_id), or with coach_id posted those of a coach's free private
     * time on sdate.
     */
    private static JsonObject daiYueDetail(Call call) {
        List<JsonObject> bookings;
        if (call.has("coach_id") && !call.str("coach_id").isEmpty()) {
            bookings = coachBookings(call, call.str("coach_id"), day(call.str("sdate")));
            bookings.addAll(cancelledOf(call, "coach_id", call.str("coach_id"), day(call.str("sdate"))));
        } else {
            bookings = new ArrayList<>();
            for (JsonObject booking : Ops.venueRows(call, "yuyue")) {
                if (call.str("bcourse_id").equals(Call.text(booking.get("bcourse_id")))) {
                    bookings.add(booking);
                }
            }
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject booking : bookings) {
            views.add(bookingView(call, booking));
        }
        return Reply.list(Ops.page(call, views));
    }

    private static List<JsonObject> cancelledOf(Call call, String field, String value, String date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : Ops.venueRows(call, "yuyue")) {
            if ("2".equals(Call.text(booking.get("status"))) && value.equals(Call.text(booking.get(field)))
                    && date.equals(Call.text(booking.get("sdate"))) && Call.text(booking.get("bcourse_id")).isEmpty()) {
                found.add(booking);
            }
        }
        return found;
    }

    /** A booking with its member and card as the detail lists read them. */
    private static JsonObject bookingView(Call call, JsonObject booking) {
        JsonObject view = booking.deepCopy();
        JsonObject member = call.table("members").get(Call.text(booking.get("user_id")));
        JsonObject card = call.table("usercards").get(Call.text(booking.get("card_id")));
        view.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
        view.addProperty("username", member == null ? "" : Call.text(member.get("username")));
        view.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
        view.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
        view.addProperty("urole", "10");
        view.addProperty("ystatus", member == null ? "-1" : "1");
        view.addProperty("card_name", cardName(call, card));
        view.addProperty("balance", card == null ? "" : Call.text(card.get("balance")));
        view.addProperty("flag", Call.text(booking.get("user_seat")).isEmpty() ? "0" : "1");
        return view;
    }

    /**
     * The cards of the members whose name or phone holds the posted text: those that can pay for
     * the class or course (keyong, with the points one booking costs) and those that cannot
     * (bkeyong).
     */
    private static JsonObject memberCardSearch(Call call) {
        String text = call.str("username").trim();
        JsonObject course = courseOf(call, call.str("type"), call.str("bcourse_id"));
        String date = Ops.today();
        JsonObject cls = Ops.venueRow(call, "paike", call.str("bcourse_id"));
        if (cls != null && course != null && Call.text(course.get("id")).equals(Call.text(cls.get("course_id")))) {
            date = Call.text(cls.get("sdate"));
        }
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            if (text.isEmpty() || !Call.text(member.get("username")).contains(text) && !Call.text(member.get("phone")).contains(text)) {
                continue;
            }
            for (JsonObject card : call.table("usercards").where("user_id", Call.text(member.get("id")))) {
                JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
                JsonObject item = new JsonObject();
                item.addProperty("id", Call.text(card.get("id")));
                item.addProperty("realname", Call.text(member.get("username")));
                item.addProperty("moblie", Call.text(member.get("phone")));
                item.addProperty("card_name", cardName(call, card));
                item.addProperty("card_number", Call.text(card.get("cardnumber")));
                item.addProperty("card_type", type == null ? "" : Call.text(type.get("cardtype")));
                item.addProperty("type_id", Call.text(card.get("type_id")));
                item.addProperty("isuni", "0");
                BigDecimal price = course == null ? null : price(call, course, Call.text(card.get("type_id")));
                if (price != null && cardProblem(card, type, price, 1, date) == null) {
                    item.addProperty("piont", price.intValue());
                    item.addProperty("balance", Call.text(card.get("balance")));
                    item.addProperty("valid_till", Call.text(card.get("valid_till")));
                    usable.add(item);
                } else {
                    unusable.add(item);
                }
            }
        }
        JsonObject tdata = new JsonObject();
        if (usable.size() > 0) {
            tdata.add("keyong", usable);
        }
        if (unusable.size() > 0) {
            tdata.add("bkeyong", unusable);
        }
        return Reply.ok(tdata);
    }

    /**
     * The course of a class; for a private booking (type "2") at a coach's free time (the venue's
     * private mode "2") the id is the course's own.
     */
    private static JsonObject courseOf(Call call, String type, String id) {
        if ("2".equals(type) && !"1".equals(Call.text(yuYueSet(call).get("private_type")))) {
            return Ops.venueRow(call, "courses", id);
        }
        JsonObject cls = Ops.venueRow(call, "paike", id);
        return cls == null ? null : call.table("courses").get(Call.text(cls.get("course_id")));
    }

    /**
     * Books a member's card onto a class (ctype "1": courseid is the class) or onto a coach's free
     * time (ctype "2": courseid is the course, with sdate and stime). The card pays the course's
     * price for its type times pay_num (a period card books one place and pays nothing). A full
     * class queues the member (309); booking the same class twice asks first (3378). A make-up
     * booking (patch) is for a class that has ended and is signed in at once.
     */
    private static JsonObject book(Call call, boolean patch) {
        JsonObject card = Ops.venueRow(call, "usercards", call.str("card_id"));
        if (card == null) {
            return Reply.of(201, "请选择会员卡");
        }
        JsonObject cls = null;
        JsonObject course;
        String date;
        String stime;
        if ("2".equals(call.str("ctype"))) {
            course = Ops.venueRow(call, "courses", call.str("courseid"));
            date = day(call.str("sdate"));
            stime = call.str("stime");
            if (course == null) {
                return Reply.of(201, "请选择课程");
            }
            if (stime.isEmpty()) {
                return Reply.of(201, "请选择时间");
            }
        } else {
            cls = Ops.venueRow(call, "paike", call.str("courseid"));
            if (cls == null) {
                return Reply.of(201, "课程不存在");
            }
            if ("4".equals(Call.text(cls.get("status")))) {
                return Reply.of(201, "该课程已停课");
            }
            if (!patch && endMillis(cls) < System.currentTimeMillis()) {
                return Reply.of(201, "课程已结束,请补约");
            }
            course = call.table("courses").get(Call.text(cls.get("course_id")));
            date = Call.text(cls.get("sdate"));
            stime = Call.text(cls.get("stime"));
        }
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        BigDecimal price = course == null ? null : price(call, course, Call.text(card.get("type_id")));
        if (price == null) {
            return Reply.of(201, "该会员卡不支持该课程");
        }
        int payNum = Math.max(1, call.num("pay_num", 1));
        if (type != null && "2".equals(Call.text(type.get("cardtype")))) {
            payNum = 1;
        }
        String problem = cardProblem(card, type, price, payNum, date);
        if (problem != null) {
            return Reply.of(201, problem);
        }
        String userId = Call.text(card.get("user_id"));
        String coachId = cls == null ? call.str("coach_id") : Call.text(cls.get("coach_id"));
        int duration = num(Call.text(course.get("duration")));
        if (!patch && !"2".equals(call.str("msg_type"))) {
            for (JsonObject booking : Ops.venueRows(call, "yuyue")) {
                if (active(booking) && userId.equals(Call.text(booking.get("user_id"))) && (cls != null
                        ? Call.text(cls.get("id")).equals(Call.text(booking.get("bcourse_id")))
                        : date.equals(Call.text(booking.get("sdate"))) && stime.equals(Call.text(booking.get("stime"))))) {
                    return Reply.of(3378, "该会员已预约该课程,是否继续预约?");
                }
            }
        }
        if (cls == null && !patch) {
            JsonObject slot = new JsonObject();
            slot.addProperty("sdate", date);
            slot.addProperty("stime", stime);
            slot.addProperty("etime", addMinutes(stime, duration));
            for (JsonObject booking : coachBookings(call, coachId, date)) {
                if (overlaps(slot, booking)) {
                    return Reply.of(201, "该时间段教练已有预约");
                }
            }
        }
        if (cls != null && !patch) {
            int capacity = num(Call.text(cls.get("galleryful")));
            if (capacity > 0 && booked(call, cls) + payNum > capacity) {
                String refused = queueRefusal(call, cls);
                if (refused != null) {
                    return Reply.of(201, refused);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("ven_id", call.venId());
                entry.addProperty("courseid", Call.text(cls.get("id")));
                entry.addProperty("user_id", userId);
                entry.addProperty("card_id", Call.text(card.get("id")));
                entry.addProperty("pay_num", "1");
                entry.addProperty("itime", Ops.now());
                entry.addProperty("remark", "等待候补");
                entry.addProperty("status", "1");
                call.table("paidui").insert(entry);
                return Reply.of(309, "该课程已约满，已为会员排队候补");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("ven_id", call.venId());
        booking.addProperty("bcourse_id", cls == null ? "" : Call.text(cls.get("id")));
        booking.addProperty("ctype", cls == null ? "2" : "1");
        booking.addProperty("course_id", Call.text(course.get("id")));
        booking.addProperty("course_name", cls == null ? Call.text(course.get("name")) : Call.text(cls.get("course_name")));
        booking.addProperty("coach_id", coachId);
        booking.addProperty("sdate", date);
        booking.addProperty("stime", stime);
        booking.addProperty("etime", cls == null ? addMinutes(stime, duration) : Call.text(cls.get("etime")));
        booking.addProperty("duration", cls == null ? String.valueOf(duration) : Call.text(cls.get("duration")));
        booking.addProperty("notes", call.str("notes").isEmpty() ? call.str("remark") : call.str("notes"));
        pay(call, booking, card, type, price, payNum);
        booking.addProperty("status", patch ? "11" : "1");
        call.table("yuyue").insert(booking);
        return Reply.ok();
    }

    /**
     * Why a member cannot queue for this full class (the venue's queue settings: queue_flag "1"
     * on, at most queue_maxnum waiting), or null.
     */
    private static String queueRefusal(Call call, JsonObject cls) {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("queue_flag", "1");
        defaults.addProperty("queue_maxnum", "10");
        JsonObject set = Ops.setting(call, "paiDuiSet", defaults);
        if (!"1".equals(Call.text(set.get("queue_flag")))) {
            return "该课程已约满";
        }
        return waiting(call, cls).size() >= num(Call.text(set.get("queue_maxnum"))) ? "排队人数已满" : null;
    }

    /** Why the card cannot pay price x payNum for a class on date, or null. */
    private static String cardProblem(JsonObject card, JsonObject type, BigDecimal price, int payNum, String date) {
        String validTill = Call.text(card.get("valid_till"));
        if (!validTill.isEmpty() && validTill.compareTo(date) < 0) {
            return "会员卡已过期";
        }
        if ("0".equals(Call.text(card.get("status")))) {
            return "会员卡已停用";
        }
        String cardType = type == null ? "" : Call.text(type.get("cardtype"));
        if (("1".equals(cardType) || "3".equals(cardType))
                && decimal(Call.text(card.get("balance"))).compareTo(price.multiply(BigDecimal.valueOf(payNum))) < 0) {
            return "会员卡余额不足";
        }
        return null;
    }

    /** Takes what the booking costs from the card and keeps it on the booking. */
    private static void pay(Call call, JsonObject booking, JsonObject card, JsonObject type, BigDecimal price, int payNum) {
        String cardType = type == null ? "" : Call.text(type.get("cardtype"));
        BigDecimal cost = "1".equals(cardType) || "3".equals(cardType) ? price.multiply(BigDecimal.valueOf(payNum)) : BigDecimal.ZERO;
        card.addProperty("balance", decimal(Call.text(card.get("balance"))).subtract(cost).stripTrailingZeros().toPlainString());
        booking.addProperty("user_id", Call.text(card.get("user_id")));
        booking.addProperty("card_id", Call.text(card.get("id")));
        booking.addProperty("pay_num", String.valueOf(payNum));
        booking.addProperty("cost", cost.stripTrailingZeros().toPlainString());
        booking.addProperty("ytime", Ops.now());
    }

    /** The points one class of the course costs a card of this type: the course's price, or the type's. */
    private static BigDecimal price(Call call, JsonObject course, String typeId) {
        JsonObject prices = object(course.get("price_1"));
        if (prices.has(typeId)) {
            return decimal(Call.text(prices.get(typeId)));
        }
        JsonObject type = call.table("cardtypes").get(typeId);
        JsonObject typePrices = type == null ? new JsonObject() : object(type.get("price_1"));
        String courseId = Call.text(course.get("id"));
        return typePrices.has(courseId) ? decimal(Call.text(typePrices.get(courseId))) : null;
    }

    /** Whether a private course is booked per person (vall "1") or for up to "people" persons. */
    private static JsonObject appointCheck(Call call) {
        JsonObject course = courseOf(call, "2", call.str("course_id"));
        if (course == null) {
            return Reply.of(199, "课程不存在");
        }
        int people = num(Call.text(course.get("galleryful")));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("vall", people > 1 ? "0" : "1");
        tdata.addProperty("people", String.valueOf(Math.max(people, 1)));
        return Reply.ok(tdata);
    }

    /**
     * A coach's working day (venue setting: private_up_time to private_down_time, every
     * private_interval_time minutes) as [{"HH:mm": state}]: "0" free, "2" booked, "3" teaching a
     * class.
     */
    private static JsonObject coachTimeLimit(Call call) {
        JsonObject set = yuYueSet(call);
        String date = day(call.str("sdate"));
        String coachId = call.str("coach_id");
        int step = Math.max(num(Call.text(set.get("private_interval_time"))), 5);
        int from = minutes(Call.text(set.get("private_up_time")));
        int to = minutes(Call.text(set.get("private_down_time")));
        JsonArray slots = new JsonArray();
        for (int m = from; m < to; m += step) {
            JsonObject slot = new JsonObject();
            slot.addProperty("sdate", date);
            slot.addProperty("stime", String.format("%02d:%02d", m / 60, m % 60));
            slot.addProperty("etime", String.format("%02d:%02d", (m + step) / 60, (m + step) % 60));
            String state = "0";
            for (JsonObject booking : coachBookings(call, coachId, date)) {
                if (overlaps(slot, booking)) {
                    state = "2";
                }
            }
            for (JsonObject cls : classesOn(call, date, "")) {
                if (coachId.equals(Call.text(cls.get("coach_id"))) && !"0".equals(Call.text(cls.get("status"))) && overlaps(slot, cls)) {
                    state = "3";
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty(Call.text(slot.get("stime")), state);
            slots.add(item);
        }
        return slots.size() == 0 ? Reply.none() : Reply.ok(slots);
    }

    /** For a make-up private booking: the coach's private classes on sdate, and his private courses. */
    private static JsonObject privateCouList(Call call) {
        String coachId = call.str("coach_id");
        JsonArray classes = new JsonArray();
        for (JsonObject cls : classesOn(call, day(call.str("sdate")), "2")) {
            if (coachId.equals(Call.text(cls.get("coach_id")))) {
                JsonObject item = new JsonObject();
                item.addProperty("courseid", Call.text(cls.get("id")));
                item.addProperty("course_id", Call.text(cls.get("course_id")));
                item.addProperty("course_name", Call.text(cls.get("course_name")));
                item.addProperty("duration", Call.text(cls.get("duration")));
                item.addProperty("time", Call.text(cls.get("stime")));
                classes.add(item);
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonObject course : Ops.venueRows(call, "courses")) {
            if ("2".equals(Call.text(course.get("type"))) && coachId.equals(Call.text(course.get("coach_id")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Call.text(course.get("id")));
                item.addProperty("name", Call.text(course.get("name")));
                item.addProperty("ltime", Call.text(course.get("duration")));
                courses.add(item);
            }
        }
        if (classes.size() == 0 && courses.size() == 0) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.add("dataList", classes);
        tdata.add("courseList", courses);
        return Reply.ok(tdata);
    }

    /** Places booked and members signed in: of a class (bcourse_id), or of a coach's day (coach_id, sdate). */
    private static JsonObject userSignnum(Call call) {
        int booked = 0;
        int signed = 0;
        List<JsonObject> bookings;
        if (call.has("coach_id")) {
            bookings = coachBookings(call, call.str("coach_id"), day(call.str("sdate")));
        } else {
            JsonObject cls = Ops.venueRow(call, "paike", call.str("bcourse_id"));
            if (cls == null) {
                return Reply.none();
            }
            bookings = activeBookings(call, cls);
        }
        for (JsonObject booking : bookings) {
            booked += payNum(booking);
            if ("11".equals(Call.text(booking.get("status")))) {
                signed++;
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("user_num", String.valueOf(booked));
        tdata.addProperty("sign_num", String.valueOf(signed));
        return Reply.ok(tdata);
    }

    /** Cancels a booking that is not signed in; its card gets back what it paid. */
    private static JsonObject cancelBooking(Call call) {
        JsonObject booking = Ops.venueRow(call, "yuyue", call.str("id"));
        if (booking == null) {
            return Reply.of(199, "预约不存在");
        }
        if (!"1".equals(Call.text(booking.get("status")))) {
            return Reply.of(201, "11".equals(Call.text(booking.get("status"))) ? "已签到的预约不能取消" : "该预约已取消");
        }
        cancel(call, booking, "代取消");
        return Reply.ok();
    }

    /**
     * Cancels a booking, refunds its card, and lets the first member waiting for its class in (a
     * card that cannot pay any more fails the queue).
     */
    private static void cancel(Call call, JsonObject booking, String remark) {
        booking.addProperty("status", "2");
        booking.addProperty("qxremark", remark);
        JsonObject card = call.table("usercards").get(Call.text(booking.get("card_id")));
        if (card != null) {
            card.addProperty("balance", decimal(Call.text(card.get("balance"))).add(decimal(Call.text(booking.get("cost"))))
                    .stripTrailingZeros().toPlainString());
        }
        JsonObject cls = call.table("paike").get(Call.text(booking.get("bcourse_id")));
        if (cls == null || "课程已删除".equals(remark)) {
            return;
        }
        int capacity = num(Call.text(cls.get("galleryful")));
        for (JsonObject entry : waiting(call, cls)) {
            if (capacity > 0 && booked(call, cls) >= capacity) {
                return;
            }
            JsonObject queuedCard = call.table("usercards").get(Call.text(entry.get("card_id")));
            JsonObject type = queuedCard == null ? null : call.table("cardtypes").get(Call.text(queuedCard.get("type_id")));
            JsonObject course = call.table("courses").get(Call.text(cls.get("course_id")));
            BigDecimal price = queuedCard == null || course == null ? null : price(call, course, Call.text(queuedCard.get("type_id")));
            entry.addProperty("status", "0");
            if (price == null || cardProblem(queuedCard, type, price, 1, Call.text(cls.get("sdate"))) != null) {
                entry.addProperty("remark", "会员卡异常");
                continue;
            }
            JsonObject promoted = new JsonObject();
            promoted.addProperty("ven_id", call.venId());
            promoted.addProperty("bcourse_id", Call.text(cls.get("id")));
            promoted.addProperty("ctype", "1");
            promoted.addProperty("course_id", Call.text(cls.get("course_id")));
            promoted.addProperty("course_name", Call.text(cls.get("course_name")));
            promoted.addProperty("coach_id", Call.text(cls.get("coach_id")));
            promoted.addProperty("sdate", Call.text(cls.get("sdate")));
            promoted.addProperty("stime", Call.text(cls.get("stime")));
            promoted.addProperty("etime", Call.text(cls.get("etime")));
            promoted.addProperty("duration", Call.text(cls.get("duration")));
            pay(call, promoted, queuedCard, type, price, 1);
            promoted.addProperty("status", "1");
            call.table("yuyue").insert(promoted);
            entry.addProperty("remark", "候补成功");
        }
    }

    /** Signs a booked member in. */
    private static JsonObject sign(Call call) {
        JsonObject booking = Ops.venueRow(call, "yuyue", call.str("id"));
        if (booking == null || !"1".equals(Call.text(booking.get("status")))) {
            return Reply.of(201, booking != null && "11".equals(Call.text(booking.get("status"))) ? "该会员已签到" : "该预约不能签到");
        }
        booking.addProperty("status", "11");
        booking.addProperty("sign_time", Ops.now());
        return Reply.ok();
    }

    /** Signs in each listed booking that is still booked; 199 when none was. */
    private static JsonObject batchSign(Call call) {
        int signed = 0;
        for (String id : ActionsStart.strings(call.pdata.get("user_lists"))) {
            JsonObject booking = Ops.venueRow(call, "yuyue", id);
            if (booking != null && "1".equals(Call.text(booking.get("status")))) {
                booking.addProperty("status", "11");
                booking.addProperty("sign_time", Ops.now());
                signed++;
            }
        }
        return signed == 0 ? Reply.none() : Reply.ok();
    }

    /**
     * Today's classes with their members still to sign in (sign "1") or signed in (sign "11"); a
     * private class booked at a coach's free time is a group of its own.
     */
    private static JsonObject signList(Call call) {
        String wanted = "11".equals(call.str("sign")) ? "11" : "1";
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        List<JsonObject> bookings = Ops.venueRows(call, "yuyue");
        bookings.sort((a, b) -> Call.text(a.get("stime")).compareTo(Call.text(b.get("stime"))));
        for (JsonObject booking : bookings) {
            if (!Ops.today().equals(Call.text(booking.get("sdate"))) || !wanted.equals(Call.text(booking.get("status")))) {
                continue;
            }
            String classId = Call.text(booking.get("bcourse_id"));
            String key = classId.isEmpty() ? "y" + Call.text(booking.get("id")) : classId;
            JsonObject group = groups.get(key);
            if (group == null) {
                JsonObject cls = call.table("paike").get(classId);
                JsonObject course = call.table("courses").get(Call.text(booking.get("course_id")));
                group = new JsonObject();
                group.addProperty("id", key);
                group.addProperty("course_name", Call.text(booking.get("course_name")));
                group.addProperty("course_img", course == null ? "" : Call.text(course.get("course_img")));
                group.addProperty("stime", Call.text(booking.get("stime")));
                group.addProperty("etime", Call.text(booking.get("etime")));
                group.addProperty("tuan_type", cls == null ? "2" : Call.text(cls.get("type")));
                group.add("list", new JsonArray());
                groups.put(key, group);
            }
            JsonObject item = bookingView(call, booking);
            group.getAsJsonArray("list").add(item);
            group.addProperty("user_num", String.valueOf(group.getAsJsonArray("list").size()));
        }
        return Reply.list(new ArrayList<>(groups.values()));
    }

    // ---- seats ----

    /**
     * The class room's seats (as the room editor stores them: "1" a seat, "2" no seat; a seat taken
     * by a booking is sent as "3", which the seat screen can't choose) and
     * who sits where; 199 when the room has no seating plan.
     */
    private static JsonObject seatList(Call call) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("course_id"));
        JsonObject room = cls == null ? null : call.table("rooms").get(Call.text(cls.get("room_id")));
        if (room == null || !"1".equals(Call.text(room.get("roomswitch")))) {
            return Reply.of(199, "该教室没有座位图");
        }
        JsonObject seats = object(room.get("seat_number"));
        JsonArray users = new JsonArray();
        for (JsonObject booking : activeBookings(call, cls)) {
            String seat = Call.text(booking.get("user_seat"));
            if (!seat.isEmpty() && seats.has(seat)) {
                seats.addProperty(seat, "3");
                JsonObject member = call.table("members").get(Call.text(booking.get("user_id")));
                JsonObject user = new JsonObject();
                user.addProperty("user_seat", seat);
                user.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
                users.add(user);
            }
        }
        JsonObject seatList = new JsonObject();
        seatList.addProperty("column", Call.text(room.get("column")));
        seatList.add("seat_number", seats);
        JsonObject tdata = new JsonObject();
        tdata.add("seat_list", seatList);
        tdata.add("new_user_list", users);
        return Reply.ok(tdata);
    }

    /** Gives a booking (ykid) a free seat of its class; again = moving it from the one it has. */
    private static JsonObject selectSeat(Call call, boolean again) {
        JsonObject booking = Ops.venueRow(call, "yuyue", call.str("ykid"));
        JsonObject cls = Ops.venueRow(call, "paike", call.str("course_id"));
        if (booking == null || cls == null || !active(booking)) {
            return Reply.of(201, "预约不存在");
        }
        JsonObject room = call.table("rooms").get(Call.text(cls.get("room_id")));
        String seat = call.str("user_seat");
        String state = room == null ? "" : Call.text(object(room.get("seat_number")).get(seat));
        if (state.isEmpty() || "2".equals(state)) {
            return Reply.of(201, "该位置不是座位");
        }
        if (!again && !Call.text(booking.get("user_seat")).isEmpty()) {
            return Reply.of(201, "该会员已选座");
        }
        for (JsonObject other : activeBookings(call, cls)) {
            if (other != booking && seat.equals(Call.text(other.get("user_seat")))) {
                return Reply.of(201, "该座位已被选");
            }
        }
        booking.addProperty("user_seat", seat);
        return Reply.ok();
    }

    // ---- queue ----

    /** Who queued for a class: tdata {"num": still waiting, "list"}. */
    private static JsonObject queueDetail(Call call) {
        JsonObject cls = Ops.venueRow(call, "paike", call.str("courseid"));
        if (cls == null) {
            return Reply.none();
        }
        JsonArray list = new JsonArray();
        for (JsonObject entry : call.table("paidui").where("courseid", Call.text(cls.get("id")))) {
            JsonObject member = call.table("members").get(Call.text(entry.get("user_id")));
            JsonObject venue = call.table("venues").get(call.venId());
            JsonObject item = entry.deepCopy();
            item.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
            item.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
            item.addProperty("herder_img", member == null ? "" : Call.text(member.get("headimg")));
            item.addProperty("venuename", venue == null ? "" : Call.text(venue.get("venuename")));
            item.addProperty("card_name", cardName(call, call.table("usercards").get(Call.text(entry.get("card_id")))));
            item.addProperty("ystatus", member == null ? "-1" : "1");
            list.add(item);
        }
        if (list.size() == 0) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("num", String.valueOf(waiting(call, cls).size()));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    private static JsonObject cancelQueue(Call call) {
        JsonObject entry = Ops.venueRow(call, "paidui", call.str("id"));
        if (entry == null || !"1".equals(Call.text(entry.get("status")))) {
            return Reply.of(201, "该排队已结束");
        }
        entry.addProperty("status", "0");
        entry.addProperty("remark", "代取消");
        return Reply.ok();
    }

    // ---- evaluations ----

    /**
     * With courseId: that course's evaluations in stime..etime. Otherwise the courses evaluated in
     * stime..etime with their count, kept by course (courseid), coach (admin_id), stars (grade)
     * and course type (ctype).
     */
    private static JsonObject evaluations(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject evaluation : Ops.venueRows(call, "evaluations")) {
            String date = Call.text(evaluation.get("itime"));
            date = date.length() >= 10 ? date.substring(0, 10) : date;
            if (!call.str("stime").isEmpty() && date.compareTo(day(call.str("stime"))) < 0
                    || !call.str("etime").isEmpty() && date.compareTo(day(call.str("etime"))) > 0) {
                continue;
            }
            found.add(evaluation);
        }
        if (call.has("courseId")) {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject evaluation : Ops.newestFirst(found)) {
                if (call.str("courseId").equals(Call.text(evaluation.get("course_id")))) {
                    JsonObject view = evaluation.deepCopy();
                    JsonObject member = call.table("members").get(Call.text(evaluation.get("user_id")));
                    view.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
                    view.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
                    view.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
                    view.addProperty("coachname", staffName(call, Call.text(evaluation.get("coach_id"))));
                    views.add(view);
                }
            }
            return Reply.list(views);
        }
        Map<String, JsonObject> byCourse = new LinkedHashMap<>();
        for (JsonObject evaluation : found) {
            JsonObject course = Ops.venueRow(call, "courses", Call.text(evaluation.get("course_id")));
            if (course == null
                    || !call.str("courseid").isEmpty() && !call.str("courseid").equals(Call.text(course.get("id")))
                    || !call.str("admin_id").isEmpty() && !call.str("admin_id").equals(Call.text(evaluation.get("coach_id")))
                    || !call.str("grade").isEmpty() && !call.str("grade").equals(Call.text(evaluation.get("grade")))
                    || !call.str("ctype").isEmpty() && !call.str("ctype").equals(Call.text(course.get("type")))) {
                continue;
            }
            JsonObject item = byCourse.get(Call.text(course.get("id")));
            if (item == null) {
                item = new JsonObject();
                item.addProperty("id", Call.text(course.get("id")));
                item.addProperty("name", Call.text(course.get("name")));
                item.addProperty("type_id2", Call.text(course.get("type")));
                item.addProperty("course_img", Call.text(course.get("course_img")));
                item.addProperty("ltime", Call.text(course.get("duration")));
                item.addProperty("hard", Call.text(course.get("hard")));
                item.addProperty("num", "0");
                byCourse.put(Call.text(course.get("id")), item);
            }
            item.addProperty("num", String.valueOf(num(Call.text(item.get("num"))) + 1));
        }
        return Reply.list(new ArrayList<>(byCourse.values()));
    }

    // ---- timetable posters ----

    private static JsonObject posterOptions(Call call) {
        JsonElement stored = call.store.setting(call.venId(), "coursePhotoTitle");
        return stored == null ? Reply.none() : Reply.ok(stored.deepCopy());
    }

    /**
     * Draws the week of sdate (the chosen course types, each class a block of its colour, one
     * column a day) on the chosen background, keeps it as a file and the options as the venue's,
     * and answers the picture's address.
     */
    private static JsonObject createPoster(Call call) {
        List<String> types = ActionsStart.strings(call.pdata.get("course_type"));
        JsonObject background = call.table("coursebackgrounds").get(call.str("bgimage_id"));
        JsonObject options = call.pdata.deepCopy();
        options.addProperty("bgimage_name", background == null ? "" : Call.text(background.get("name")));
        call.store.setSetting(call.venId(), "coursePhotoTitle", options);

        int width = 700;
        int height = 1000;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(background == null ? 0xffffff : num(Call.text(background.get("rgb")))));
        g.fillRect(0, 0, width, height);
        Calendar day = mondayOf(day(call.str("sdate")));
        int drawn = 0;
        for (int i = 0; i < 7; i++) {
            int row = 0;
            for (JsonObject cls : classesOn(call, format(day), "")) {
                if (types.contains(Call.text(cls.get("type"))) && !"0".equals(Call.text(cls.get("status")))) {
                    g.setColor(new Color(colour(Call.text(cls.get("color")))));
                    g.fillRect(10 + i * 98, 120 + row * 70, 90, 60);
                    row++;
                    drawn++;
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        g.dispose();
        if (drawn == 0) {
            return Reply.of(201, "本周暂无课程");
        }
        return Reply.ok(call.baseUrl + "files/" + keep(call, image));
    }

    /** The server's picture library of a kind (made once: a few plain pictures). */
    private static List<JsonObject> library(Call call, String table) {
        Table library = call.table(table);
        if (library.size() == 0) {
            if ("coursebackgrounds".equals(table)) {
                for (Object[] background : BACKGROUNDS) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", (String) background[0]);
                    row.addProperty("rgb", String.valueOf(background[1]));
                    row.addProperty("url", call.baseUrl + "files/" + keep(call, plain((Integer) background[1], 200, 300)));
                    library.insert(row);
                }
            } else {
                for (int rgb : PICTURES) {
                    JsonObject row = new JsonObject();
                    row.addProperty("url", call.baseUrl + "files/" + keep(call, plain(rgb, 200, 200)));
                    library.insert(row);
                }
            }
        }
        return library.rows();
    }

    private static BufferedImage plain(int rgb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** Keeps a picture as a JPEG file of the server; returns its name. */
    private static String keep(Call call, BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String name = (call.store.files.size() + 1) + ".jpg";
        call.store.files.put(name, out.toByteArray());
        return name;
    }

    // ---- helpers ----

    /** The bookings of a class that hold a place (booked or signed in). */
    private static List<JsonObject> activeBookings(Call call, JsonObject cls) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : call.table("yuyue").where("bcourse_id", Call.text(cls.get("id")))) {
            if (active(booking)) {
                found.add(booking);
            }
        }
        return found;
    }

    /** A coach's private bookings at free time on a date that hold a place. */
    private static List<JsonObject> coachBookings(Call call, String coachId, String date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : Ops.venueRows(call, "yuyue")) {
            if (active(booking) && Call.text(booking.get("bcourse_id")).isEmpty() && coachId.equals(Call.text(booking.get("coach_id")))
                    && date.equals(Call.text(booking.get("sdate")))) {
                found.add(booking);
            }
        }
        return found;
    }

    private static boolean active(JsonObject booking) {
        String status = Call.text(booking.get("status"));
        return "1".equals(status) || "11".equals(status);
    }

    private static int payNum(JsonObject booking) {
        return Math.max(1, num(Call.text(booking.get("pay_num"))));
    }

    /** Places booked on a class. */
    private static int booked(Call call, JsonObject cls) {
        int places = 0;
        for (JsonObject booking : activeBookings(call, cls)) {
            places += payNum(booking);
        }
        return places;
    }

    private static int signed(Call call, JsonObject cls) {
        int count = 0;
        for (JsonObject booking : activeBookings(call, cls)) {
            if ("11".equals(Call.text(booking.get("status")))) {
                count++;
            }
        }
        return count;
    }

    /** The members still waiting for a class, first come first. */
    private static List<JsonObject> waiting(Call call, JsonObject cls) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : call.table("paidui").where("courseid", Call.text(cls.get("id")))) {
            if ("1".equals(Call.text(entry.get("status")))) {
                found.add(entry);
            }
        }
        return found;
    }

    private static String cardName(Call call, JsonObject card) {
        if (card == null) {
            return "";
        }
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        return type == null ? Call.text(card.get("cardname")) : Call.text(type.get("cardname"));
    }

    private static String staffName(Call call, String adminId) {
        JsonObject admin = call.table("admins").get(adminId);
        return admin == null ? "" : Call.text(admin.get("realname"));
    }

    /** The venue's booking settings over the defaults. */
    private static JsonObject yuYueSet(Call call) {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("private_type", "2");
        defaults.addProperty("private_up_time", "09:00");
        defaults.addProperty("private_down_time", "21:00");
        defaults.addProperty("private_interval_time", "60");
        return Ops.setting(call, "yuYueSet", defaults);
    }

    /** A JSON object, or one posted as JSON text; an empty object otherwise. */
    private static JsonObject object(JsonElement value) {
        if (value != null && value.isJsonObject()) {
            return value.getAsJsonObject().deepCopy();
        }
        String text = Call.text(value).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static int num(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A colour "rrggbb" (with or without "#") as RGB; grey when it cannot be read. */
    private static int colour(String text) {
        try {
            return Integer.parseInt(text.replace("#", ""), 16) & 0xffffff;
        } catch (NumberFormatException e) {
            return 0x9c4b4b;
        }
    }

    /** A date "yyyy-M-d" as "yyyy-MM-dd"; today when empty or unreadable. */
    private static String day(String date) {
        try {
            SimpleDateFormat lenient = new SimpleDateFormat("yyyy-M-d");
            lenient.setLenient(false);
            return format(lenient.parse(date.trim()));
        } catch (ParseException e) {
            return Ops.today();
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String format(Calendar calendar) {
        return format(calendar.getTime());
    }

    private static Calendar calendar(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (ParseException e) {
            throw new IllegalArgumentException(day);
        }
        return calendar;
    }

    private static Calendar mondayOf(String day) {
        Calendar calendar = calendar(day);
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    /** The weekday of a date as the app shows it: 一 ... 六, 日. */
    private static String weekName(String day) {
        return String.valueOf(WEEK_NAMES.charAt(calendar(day).get(Calendar.DAY_OF_WEEK) - 1));
    }

    /** Minutes after midnight of "HH:mm". */
    private static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return parts.length < 2 ? 0 : num(parts[0]) * 60 + num(parts[1]);
    }

    private static String addMinutes(String time, int minutes) {
        int total = Math.min(minutes(time) + minutes, 24 * 60 - 1);
        return String.format("%02d:%02d", total / 60, total % 60);
    }

    private static long startMillis(JsonObject cls) {
        return millis(Call.text(cls.get("sdate")), Call.text(cls.get("stime")));
    }

    private static long endMillis(JsonObject cls) {
        return millis(Call.text(cls.get("sdate")), Call.text(cls.get("etime")));
    }

    private static long millis(String day, String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " " + time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
