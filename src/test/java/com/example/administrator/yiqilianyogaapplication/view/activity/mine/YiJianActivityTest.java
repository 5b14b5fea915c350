/*
 * Checks the feedback screen. A submit with text but no phone is refused with a toast and sends no
 * "article_returnMsg" call. With a phone, the feedback is stored in "feedbacks" under the
 * logged-in admin's id, and the screen closes after a thanks toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Feedback from the settings: a phone number and the text are both needed, then it is stored. */
public class YiJianActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    @Test
    public void feedbackNeedsPhoneAndTextAndIsStored() {
        YiJianActivity screen = launch(YiJianActivity.class);
        type(screen, R.id.et_content, "希望增加夜间模式");
        click(screen, R.id.btn_submit);
        // The refusal is checked at once, with no waiting, and the backend must have received no
        // feedback call.
        assertEquals("请填写手机号", lastToast());
        assertTrue(Backend.received("article_returnMsg").isEmpty());

        type(screen, R.id.et_phone, "13900000031");
        click(screen, R.id.btn_submit);
        waitFor("the thanks", () -> "感谢您的反馈，我们会派专人解决".equals(lastToast()));
        assertTrue(screen.isFinishing());
        // This is the first stored feedback row. Its admin_id of "1" matches the owner's row in
        // "admins".
        JsonObject feedback = Backend.store().table("feedbacks").rows().get(0);
        assertEquals("13900000031", text(feedback, "phone"));
        assertEquals("希望增加夜间模式", text(feedback, "cont"));
        assertEquals("1", text(feedback, "admin_id"));
    }
}
