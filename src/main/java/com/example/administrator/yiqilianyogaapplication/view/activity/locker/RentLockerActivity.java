/*
 * Rents one locker to a member. The locker and its group come from the launching intent, a member
 * is picked through ChooseMemberActivity (as a result or a new intent), and the locker can be
 * re-edited through AddNewAndEditorLockerActivity. Confirming posts a venue_lockerRent form
 * request; a 3607 reply shows a popup whose confirm sends the same request again with msg_type 2,
 * while a 200 reply closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//租用储物柜。
public class RentLockerActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in doActivityResult; the two must
     * stay distinct or the member and editor results would be handled by the wrong branch.
     */
    private static int CHOOSE_MEMBER_RESULT_CODE = 0X1011;
    private static int EDITOR_LOCKER_RESULT_CODE = 0X1012;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    ImageView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.rent_locker_area)
    TextView rentLockerArea;
    @BindView(R.id.rent_locker_member)
    TextView rentLockerMember;
    @BindView(R.id.rent_locker_confirm)
    Button rentLockerConfirm;
    private String group_id,locker_id,groupName,lockerName,user_id;//group_id储物柜分组id，user_id会员ID。

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rent_locker;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        group_id = getIntent().getStringExtra("group_id");
        locker_id = getIntent().getStringExtra("locker_id");
        groupName = getIntent().getStringExtra("groupName");
        lockerName = getIntent().getStringExtra("lockerName");
        // The label is the group name, a space, the locker name and the 号 suffix; for example,
        // group A and locker 12 give "A 12号".
        rentLockerArea.setText(groupName + " " + lockerName + "号");
    }

    @Override
    protected void doActivityResult(int requesetCode, Intent data) {
        if (CHOOSE_MEMBER_RESULT_CODE == requesetCode) {//选择会员，。
            String memberName = data.getStringExtra("memberName");
            rentLockerMember.setText(memberName);
            // The member id stored here is what the confirm button checks before any rent request
            // is sent.
            user_id = data.getStringExtra("user_id");
        } else if (EDITOR_LOCKER_RESULT_CODE == requesetCode) {//储物柜编辑。
            // locker_id is not read back, so it keeps the value from the launching intent; only
            // the group id and the two names are replaced.
            group_id = data.getStringExtra("group_id");
            lockerName = data.getStringExtra("lockerName");
            groupName = data.getStringExtra("groupName");
            rentLockerArea.setText(groupName + " " + lockerName + "号");
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.rent_locker_member, R.id.rent_locker_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu://编辑储物柜，。
                // Opens the editor prefilled with the current locker and group fields; its reply
                // comes back through doActivityResult under EDITOR_LOCKER_RESULT_CODE.
                AddNewAndEditorLockerActivity.startLockerForResultIntent(this,true,EDITOR_LOCKER_RESULT_CODE,locker_id,lockerName,group_id,groupName);
                break;
            case R.id.rent_locker_member:
                Intent intent = new Intent(this,ChooseMemberActivity.class);
                startActivityForResult(intent,CHOOSE_MEMBER_RESULT_CODE);
                break;
            case R.id.rent_locker_confirm:
                // Until a member has been chosen, user_id is null or empty and the request is
                // never built.
                if(StringUtil.isEmpty(user_id)){
                    toast("请选择会员");
                    return;
                }
                // The first attempt sends msg_type 1; the only other value sent is 2, from the
                // popup's confirm.
                rentLocker("1");
                break;
        }
    }

    /**
     * 租用储物柜。
     *
     * @param msg_type 请求类型
     */
    private void rentLocker(String msg_type) {
        // The form carries an Android marker, the session token, MCA naming the server action, and
        // pdata holding the JSON payload.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "venue_lockerRent");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("group_id", group_id);
            jsonObject.put("locker_id", locker_id);
            jsonObject.put("user_id", user_id);
            jsonObject.put("msg_type", msg_type);
            // If building the JSON throws, pdata is never added and the request below is still
            // posted without it.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Network or parsing errors only reach printStackTrace, so the user sees no message for
        // them.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain((this)))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            toast("租用成功");
                            finish();
                            break;
                        case "3607"://弹窗提示，用户确认后以msg_type为2再次请求
                            determineInitPopup(msg);
                            break;
                        // A 199 reply is ignored and produces no toast.
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    //提示。
    private void determineInitPopup(String msg){
        // Each 3607 reply builds a new popup showing the server's msg. Confirming calls rentLocker
        // with msg_type 2, and that reply goes through the same switch again.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this,msg,new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                rentLocker("2");
            }
        });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A member choice can also arrive as a new intent to this running activity, with the same
        // memberName and user_id extras as the result path; either way it overwrites user_id.
        super.onNewIntent(intent);
        String memberName = intent.getStringExtra("memberName");
        rentLockerMember.setText(memberName);
        user_id = intent.getStringExtra("user_id");
    }
}
