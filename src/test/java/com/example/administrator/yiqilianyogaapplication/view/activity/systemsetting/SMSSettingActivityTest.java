/*
 * Checks the SMS management screen and the two screens it opens, using recharge and send rows
 * inserted into the test backend for venue 1. The balance comes from both tables. Ticking SMS
 * kinds stores the messageSet setting, and reopening the screen reads it back. The recharge list
 * shows rows newest first. The send record screen counts this week's sends, both in total and for
 * one kind chosen from a popup.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** SMS management: the kinds of SMS sent, the balance, recharges and send records. */
public class SMSSettingActivityTest extends SettingsTestSupport {

    /**
     * Inserts one recharge row: count is the number of messages bought (mnun), price what was
     * paid, time when.
     */
    private static void recharge(String count, String price, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", "1");
        row.addProperty("mnun", count);
        row.addProperty("price", price);
        row.addProperty("stime", time);
        Backend.store().table("smsrecharges").insert(row);
    }

    /**
     * Inserts one sent-SMS row for a member, with the kind's code and name; rts is the number of
     * messages it used.
     */
    private static void sent(String user, String code, String name, String time, String count) {
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", "1");
        row.addProperty("username", user);
        row.addProperty("mcode", code);
        row.addProperty("code_name", name);
        row.addProperty("stime", time);
        row.addProperty("msg", "您已成功预约");
        row.addProperty("rts", count);
        Backend.store().table("smssends").insert(row);
    }

    /**
     * Gives 10:00 on the first day of the current week, so rows dated with it fall inside the
     * records screen's "this week" range whenever the test runs.
     */
    private static String thisWeek() {
        return com.example.administrator.yiqilianyogaapplication.util.DateUitl.formatDate(
                com.example.administrator.yiqilianyogaapplication.util.DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd") + " 10:00:00";
    }

    @Test
    public void balanceIsWhatWasRechargedLessWhatWasSent() throws Exception {
        loginAsOwner();
        recharge("500", "30", "2024-01-02 10:00:00");
        recharge("300", "20", "2024-03-02 10:00:00");
        sent("张三", "TUAN_SUCCESS", "约团课成功提醒", thisWeek(), "2");
        sent("李四", "SK_QUXIAO", "取消私教课完成提醒", thisWeek(), "1");
        SMSSettingActivity sms = launch(SMSSettingActivity.class);
        // 500 + 300 recharged minus 2 + 1 sent gives 800 - 3 = 797.
        waitFor("the balance", () -> "797".equals(text(sms, R.id.sms_setting_balance)));
    }

    @Test
    public void tickingAKindSavesEveryTickedKind() throws Exception {
        loginAsOwner();
        SMSSettingActivity sms = launch(SMSSettingActivity.class);
        // The info call count rises after launch and after each tick, so waiting for 2 and then 3
        // lets each tick's save finish before the next step.
        waitForCall("system_getMessageInfo", 1);
        click(sms, R.id.sms_setting_group_success);
        waitForCall("system_getMessageInfo", 2);
        click(sms, R.id.sms_setting_send_card);
        waitForCall("system_getMessageInfo", 3);
        // msg_code maps each ticked kind's number to its code, for example "1" to TUAN_SUCCESS and
        // "13" to FAKA. Only ticked kinds are present, hence size 2.
        JsonObject kinds = setting("messageSet").getAsJsonObject("msg_code");
        assertEquals("TUAN_SUCCESS", kinds.get("1").getAsString());
        assertEquals("FAKA", kinds.get("13").getAsString());
        assertEquals(2, kinds.size());

        // A fresh screen showing send_card ticked proves the saved kinds are read back on open.
        SMSSettingActivity again = launch(SMSSettingActivity.class);
        waitFor("the ticked kinds", () -> ((android.widget.CheckBox) again.findViewById(R.id.sms_setting_send_card)).isChecked());
    }

    @Test
    public void rechargesAreListedNewestFirst() throws Exception {
        loginAsOwner();
        recharge("500", "30", "2024-01-02 10:00:00");
        recharge("300", "20", "2024-03-02 10:00:00");
        SMSSettingActivity sms = launch(SMSSettingActivity.class);
        click(sms, R.id.sms_setting_top_up_record);
        SMSRechargeActivity recharges = openStarted(sms, SMSRechargeActivity.class);
        RecyclerView list = recharges.findViewById(R.id.sms_recharge_recycler);
        waitFor("the recharges", () -> list.getAdapter().getItemCount() == 2);
        // The March recharge is listed before the January one; each row shows count/price on one
        // line and then the time.
        assertEquals("300条/20元\n2024-03-02 10:00:00\n500条/30元\n2024-01-02 10:00:00\n", texts(list));
    }

    @Test
    public void sendRecordsAreCountedByKindWithinTheDays() throws Exception {
        loginAsOwner();
        sent("张三", "TUAN_SUCCESS", "约团课成功提醒", thisWeek(), "2");
        sent("李四", "SK_QUXIAO", "取消私教课完成提醒", thisWeek(), "1");
        // Dated in 2000, this record falls outside the current week, so it must not be counted.
        sent("王五", "TUAN_SUCCESS", "约团课成功提醒", "2000-01-03 10:00:00", "5");
        SMSSettingActivity sms = launch(SMSSettingActivity.class);
        click(sms, R.id.sms_setting_send_record);
        SMSSendRecordActivity records = openStarted(sms, SMSSendRecordActivity.class);
        // This week's two rows give 2 + 1 = 3 messages.
        waitFor("this week's records", () -> "短信共计发送3条".equals(text(records, R.id.sms_send_count)));

        click(records, R.id.sms_send_type);
        // Choosing the group class kind posts system_messageSendCount with its mcode. Only 张三's
        // row with 2 messages remains, because 王五's matching row is outside the week, so the list
        // holds one row.
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "约团课成功提醒");
        waitFor("the group class records", () -> "短信共计发送2条".equals(text(records, R.id.sms_send_count)));
        assertEquals("TUAN_SUCCESS", lastPosted("system_messageSendCount").get("mcode").getAsString());
        RecyclerView list = records.findViewById(R.id.sms_send_record_recycler);
        assertTrue(texts(list).contains("张三"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
