package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import backend.Backend;

import com.bin.david.form.core.SmartTable;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.bean.InviteFriendBean;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** Invite friends: whom this account invited, sharing the invitation, and the rules. */
public class InviteFriendActivityTest extends StartTestSupport {

    @Test
    public void listsThisAccountsInviteesAndSharesTheInvitation() throws Exception {
        invite("1", "赵六", "13700000001", "已购买");
        invite("1", "孙七", "13700000002", "已注册");
        invite("2", "别人的", "13700000003", "已注册");
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        SmartTable<InviteFriendBean.TdataBean.ListBean> table = screen.findViewById(R.id.invite_friends_table);
        waitFor("the invitees", () -> table.getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.invite_friends_empty).getVisibility() == View.GONE);
        List<InviteFriendBean.TdataBean.ListBean> rows = table.getTableData().getT();
        assertEquals(2, rows.size());
        assertEquals("孙七", rows.get(0).getRealname());
        assertEquals("已购买", rows.get(1).getFlag());

        tap(screen.findViewById(R.id.invite_friends_btn));
        click(popup(), "微信好友");
        assertEquals("请先安装微信客户端", toast());
    }

    @Test
    public void noInviteesShowsTheEmptyPage() throws Exception {
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        waitFor("the empty page", () -> screen.findViewById(R.id.invite_friends_table).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_friends_empty).getVisibility());
    }

    @Test
    public void rulesShowTheServersRulesPage() throws Exception {
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        InviteFriendRulesActivity rules = launch(InviteFriendRulesActivity.class,
                waitForScreen(screen, InviteFriendRulesActivity.class));
        WebView page = rules.findViewById(R.id.top_web_view);
        waitFor("the rules page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("好友通过您的邀请链接注册即视为邀请成功"));
        }
    }

    private static void invite(String adminId, String name, String phone, String flag) {
        JsonObject invitee = new JsonObject();
        invitee.addProperty("admin_id", adminId);
        invitee.addProperty("realname", name);
        invitee.addProperty("phone", phone);
        invitee.addProperty("create_time", "2024-03-01 10:00:00");
        invitee.addProperty("flag", flag);
        Backend.store().table("invites").insert(invitee);
    }
}
