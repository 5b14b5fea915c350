/*
 * Books a private yoga class with one coach on a chosen date or, when the intent's item has
 * isPatch 1, books a make-up class. initView reads the coach item and date from the intent and
 * fills a five-column grid with the coach's time slots. The user then picks a course from a popup,
 * whose listener sets courseID and fetches the head-count limit. Next the user picks a member card
 * through SearchAdvanceAboutMemberActivity, which sets cardID, cardType and courseFees for the
 * deduction text. Confirm disables the button and posts course_addYuyue or course_buYueke, and
 * every non-success reply enables the button again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PatchPrivateCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateDialogCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribePrivateBean;
import com.example.administrator.yiqilianyogaapplication.bean.TimeStateBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.PrivateCoachWorkAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.AmountView;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomPrivateChoosePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomPrivatePatchChoosePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * @description 添加预约
 */
public class AddPrivateAppointmentCourseActivity extends BaseActivity {
	@BindView(R.id.toolbar_general_back)
	ImageView toolbarGeneralBack;
	@BindView(R.id.toolbar_general_title)
	TextView toolbarGeneralTitle;
	@BindView(R.id.toolbar_general_menu)
	TextView toolbarGeneralMenu;
	private String type;
	@BindView(R.id.add_private_course_pic)
	CircleImageView addPrivateCoursePic;
	@BindView(R.id.add_private_course_name)
	TextView addPrivateCourseName;
	@BindView(R.id.add_private_course_week)
	TextView addPrivateCourseWeek;
	@BindView(R.id.add_private_course_data)
	TextView addPrivateCourseData;
	@BindView(R.id.add_private_select_course_title)
	TextView addPrivateSelectCourseTitle;
	@BindView(R.id.add_private_select_course_layout)
	LinearLayout addPrivateSelectCourseLayout;
	@BindView(R.id.add_private_course_members)
	TextView addPrivateCourseMembers;
	@BindView(R.id.add_private_course_members_card)
	TextView addPrivateCourseMembersCard;
	@BindView(R.id.add_private_course_deductions)
	TextView addPrivateCourseDeductions;
	@BindView(R.id.add_private_course_card_layout)
	LinearLayout addPrivateCourseCardLayout;
	@BindView(R.id.add_private_note)
	EditText addPrivateNote;
	@BindView(R.id.add_private_confirm)
	TextView addPrivateConfirm;
	@BindView(R.id.add_private_choose_recycler)
	RecyclerView addPrivateChooseRecycler;
	/**
	 * Coach and slot item from the intent; it is passed on unchanged to the detail screen after a
	 * successful booking.
	 */
	private SubscribePrivateBean.TdataBean.ListBean privateCourseBean;
	/**
	 * Date string in yyyy-MM-dd form, since it is parsed with that pattern when slot times are
	 * compared.
	 */
	private String selectDate;
	@BindView(R.id.add_private_course_count)
	AmountView addPrivateCourseCount;
	@BindView(R.id.add_yue_yu_back_manage)
	ImageView addYueYuBackManage;
	/**
	 * Stays empty until a card comes back from member search; the amount listener checks it before
	 * allowing any change.
	 */
	private String cardID = "";
	/**
	 * Card kind from the member search result: "1" is shown as a count card, "2" as a term card
	 * and "3" as a stored-value card.
	 */
	private String cardType;
	private PrivateCoachWorkAdapter coachWorkAdapter;
	/**
	 * Computed once when the activity is created; it is compared with selectDate to decide whether
	 * past-hour slots are blocked.
	 */
	private String today = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
	/**
	 * Time key of the chosen slot, such as "HH:mm". It stays null until a slot in state "0" is
	 * tapped.
	 */
	private String selectTime = null;
	@BindView(R.id.add_private_course_layout)
	ConstraintLayout addPrivateCourseLayout;
	@BindView(R.id.toolbar_general_layout)
	ConstraintLayout toolbarGeneralLayout;
	/**
	 * Cost per person taken from the chosen card result; it is multiplied by the amount to give
	 * the deduction text.
	 */
	private int courseFees;
	private String lockCheckToken;
	/**
	 * 1 means make-up mode. It selects the title, the course list request, the slot state rules
	 * and the submit request.
	 */
	private int isPatch;
	private String bcourseId;
	String courseID;
	String patchDataCourseId;
	/**
	 * Set by PatchCourseConfirmListener to 1 or 2 and sent as ctype in buYueKe. With 1, card
	 * search uses patchDataCourseId and the time check on confirm is skipped.
	 */
	int patchType = 2;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_add_private_yu_ke;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		_context = this;
		type = getIntent().getStringExtra("type");
		selectDate = getIntent().getStringExtra("selectDate");
		privateCourseBean = getIntent().getParcelableExtra("privatedetail");
		if (privateCourseBean != null) {
			isPatch = privateCourseBean.getIsPatch();
			if (isPatch == 1) {
				toolbarGeneralTitle.setText("补约私教课");
			} else {
				toolbarGeneralTitle.setText("预约私教课");
			}
			setPrivateYueKeDetail();
			bcourseId = privateCourseBean.getId();
		}
		// Slot states load at once for the intent's date and coach. The reply is handled on the
		// main thread, so the adapter created below already exists when the reply arrives.
		getTimeLimitData(selectDate, privateCourseBean.getCoach_id());
		coachWorkAdapter = new PrivateCoachWorkAdapter(new ArrayList<>());
		addPrivateChooseRecycler.setHasFixedSize(true);
		addPrivateChooseRecycler.setNestedScrollingEnabled(false);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
		addPrivateChooseRecycler.setLayoutManager(layoutManager);
		addPrivateChooseRecycler.setAdapter(coachWorkAdapter);
		coachWorkAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				TimeStateBean dataBean = coachWorkAdapter.getData().get(position);
				// Only slots in state "0" can be picked; taps on other slots keep the earlier
				// selection and selectTime.
				if (!"0".equals(dataBean.getState())) {
					return;
				}
				coachWorkAdapter.setSelectPosition(position);
				selectTime = coachWorkAdapter.getData().get(position).getTime();
			}
		});
		addPrivateCourseCount.setOnBeyondMaxCountListener(new AmountView.onBeyondMaxCountListener() {
			@Override
			public void onBeyondMaxCount(int surplusCount) {
				ToastUtil.showLong(_context, "不能超过预约人次上限");
			}
		});
		addPrivateCourseCount.setOnAmountChangeListener(new AmountView.onAmountChangeListener() {
			@Override
			public void onAmountChange(int amount) {
				// Until a card is chosen the amount is reset to 1, because the deduction needs
				// cardType and courseFees from the card result.
				if (StringUtil.isEmpty(cardID)) {
					addPrivateCourseCount.setAmount("1");
					toast("请先选择卡");
					return;
				}
				addPrivateCourseCount.setAmount(amount + "");
				// Redraws the deduction text for the new amount; the returned label is not needed
				// here.
				calculateDeductions(cardType);
			}
		});
	}

	//设置预约私教课信息
	private void setPrivateYueKeDetail() {
		// The avatar falls back to a boy or girl image chosen by sex "1" or not. The same image is
		// used when there is no URL and when loading fails.
		if (!StringUtil.isEmpty(privateCourseBean.getAvatarurl())) {
			if ("1".equals(privateCourseBean.getSex())) {
				ImageLoader.with(this).load(privateCourseBean.getAvatarurl()).error(getDrawable(R.mipmap.employ_boy)).into(addPrivateCoursePic);
			} else {
				ImageLoader.with(this).load(privateCourseBean.getAvatarurl()).error(getDrawable(R.mipmap.employ_girl)).into(addPrivateCoursePic);
			}
		} else {
			if ("1".equals(privateCourseBean.getSex())) {
				addPrivateCoursePic.setImageResource(R.mipmap.employ_boy);
			} else {
				addPrivateCoursePic.setImageResource(R.mipmap.employ_girl);
			}

		}
		addPrivateCourseData.setText(selectDate);
		addPrivateCourseName.setText(privateCourseBean.getRealname());
		// The week value from the item is turned into its day character and shown in the form
		// "(周X)".
		String week = DateUitl.switchWeek(privateCourseBean.getWeek());
		addPrivateCourseWeek.setText("(周" + week + ")");
	}

	@Override
	protected void doActivityResult(int requestCode, Intent data) {
		// 3258 is the request code used when the card field opens member search.
		if (requestCode == 3258) {
			SearchSectionAboutBean sectionAboutBean = (SearchSectionAboutBean) data.getSerializableExtra("searchAdvance");
			addPrivateCourseMembers.setText(sectionAboutBean.getRealname());
			cardType = sectionAboutBean.getCard_type();
			courseFees = sectionAboutBean.getPiont();
			// Also redraws the deduction text, and returns the card label that leads the summary.
			String useCard = calculateDeductions(cardType);
			String cardTypes;
			switch (cardType) {
				case "1":
					cardTypes = sectionAboutBean.getBalance() + "次";
					break;
				case "2":
					cardTypes = sectionAboutBean.getBalance() + "天";
					break;
				case "3":
					cardTypes = sectionAboutBean.getBalance() + "元";
					break;
				default:
					cardTypes = "";
			}
			// Example: card type "1" with balance 5 shows "次数卡/5次/" followed by valid_till.
			addPrivateCourseMembersCard.setText(useCard + "/" + cardTypes + "/" + sectionAboutBean.getValid_till());
			// Set last; from here on, amount changes are accepted.
			cardID = sectionAboutBean.getId();
		}
	}

	@OnClick({R.id.toolbar_general_back, R.id.add_private_select_course_layout, R.id.add_private_confirm,
			R.id.add_private_course_card_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_general_back:
				finish();
				break;
			case R.id.add_private_select_course_layout:
				// Make-up mode lists the coach's courses for the selected date; normal mode lists
				// all of the coach's private courses.
				if (isPatch == 1) {
					getPatchCourse(privateCourseBean.getCoach_id(), selectDate);
				} else {
					getCourseListData(privateCourseBean.getCoach_id());
				}
				break;
			case R.id.add_private_course_card_layout:
				// A course must be chosen first, because card search is filtered by course id.
				if (courseID == null) {
					ToastUtil.showLong(_context, "请先选择课程");
					return;
				}
				Bundle bundle = new Bundle();
				// A make-up of type 1 searches cards by the record's course_id instead of
				// courseID.
				if (patchType == 1) {
					bundle.putString("bcourse_id", patchDataCourseId);
				} else {
					bundle.putString("bcourse_id", courseID);
				}
				bundle.putString("type", "2");
				startActivityForResult(SearchAdvanceAboutMemberActivity.class, bundle, 3258);
				break;
			case R.id.add_private_confirm:
				// A time is required only for make-up bookings whose patchType is not 1.
				if (isPatch == 1 && patchType != 1 && StringUtil.isEmpty(selectTime)) {
					toast("请选择时间");
					return;
				}
				if (isPatch == 1) {
					buYueKe(selectDate, selectTime, courseID, privateCourseBean.getCoach_id(), cardID);
				} else {
					determineYuYeu(selectDate, selectTime, privateCourseBean.getCoach_id(), cardID, addPrivateCourseCount.getAmount() + "",
							courseID, "1");
				}
				// The button is disabled before the reply arrives, so a second tap sends nothing;
				// the reply handlers enable it again on failure.
				addPrivateConfirm.setBackgroundResource(R.color.color_BEBEBE);
				addPrivateConfirm.setEnabled(false);
				break;
		}
	}

	//计算扣除点数
	private String calculateDeductions(String cardType) {
		String cardTypes = "";
		// Example: amount 2 and courseFees 3 give "6次" for a count card, or "6元" for a
		// stored-value card. A term card shows "无" and leaves the amount control as it is.
		if ("1".equals(cardType)) {
			addPrivateCourseCount.setAmountEnabled(true);
			if (addPrivateCourseCount.getAmount() >= 1) {
				addPrivateCourseDeductions.setText((addPrivateCourseCount.getAmount() * courseFees) + "次");//计算扣除次数
			}
			cardTypes = "次数卡";
		} else if ("2".equals(cardType)) {
			addPrivateCourseDeductions.setText("无");//无就不计算
			cardTypes = "期限卡";
		} else if ("3".equals(cardType)) {
			addPrivateCourseCount.setAmountEnabled(true);
			if (addPrivateCourseCount.getAmount() >= 1) {
				addPrivateCourseDeductions.setText((addPrivateCourseCount.getAmount() * courseFees) + "元");//计算扣除金额
			}
			cardTypes = "储值卡";
		}
		// An unknown or null type returns "" and leaves the deduction text unchanged.
		return cardTypes;
	}

	//获取课程列表
	private void getCourseListData(String coachId) {
		// Every request posts the same form: Android flag, session token, the MCA action name, and
		// a JSON string in pdata.
		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_getCouList");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("coach_id", coachId);
			jsonObject.put("type_id", 2);
			maps.put("pdata", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					// Only code "200" is handled; any other reply is dropped without a message.
					switch (retCode) {

						case "200":
							PrivateDialogCourseBean bean = GsonUtil.getBeanFromJson(response,
									PrivateDialogCourseBean.class);
							CustomPrivateChoosePopup importantPopup =
									new CustomPrivateChoosePopup(_context, bean.getTdata());
							// The listener writes the chosen course back into this activity's
							// fields.
							importantPopup.setOnChooseListener(new PrivateCourseConfirmListener(this));
							new XPopup.Builder(_context)
									.asCustom(importantPopup)
									.show();
							break;
					}
				});
	}

	//获取补约课程列表
	private void getPatchCourse(String coachId, String sdata) {
		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_getPrivateCouList");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("coach_id", coachId);
			jsonObject.put("sdate", sdata);
			maps.put("pdata", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					switch (retCode) {

						case "200":
							PatchPrivateCourseBean patchPrivateCourseBean = GsonUtil.getBeanFromJson(response,
									PatchPrivateCourseBean.class);
							CustomPrivatePatchChoosePopup importantPopup =
									new CustomPrivatePatchChoosePopup(_context, patchPrivateCourseBean.getTdata());
							importantPopup.setOnChooseListener(new PatchCourseConfirmListener(this));
							new XPopup.Builder(_context)
									.asCustom(importantPopup)
									.show();
							break;
						// "199" is ignored, like any code other than "200".
						case "199":

							break;
					}
				});
	}

	/**
	 * 获取教练状态
	 *
	 * @param sdate
	 * @param coach_id
	 */
	private void getTimeLimitData(String sdate, String coach_id) {
		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_coachTimeLimit");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("sdate", sdate);//日期
			jsonObject.put("coach_id", coach_id);//老师id
			maps.put("pdata", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					String retMsg = GsonUtil.getJsonFromKey(response, "msg");
					// tdata is a JSON array whose entries are objects; each key is read as a slot
					// time and its value as the slot state.
					String retData = GsonUtil.getJsonFromKey(response, "tdata");
					switch (retCode) {
						case "200":
							List<TimeStateBean> data = new ArrayList<>();
							try {
								JSONArray jsonArray = new JSONArray(retData);
								// Both values are midnight of their dates, so the check is true
								// only for dates after today.
								boolean isDateAfterToday = DateUitl.formatMilliseconds(selectDate, "yyyy-MM-dd") >
										DateUitl.formatMilliseconds(today, "yyyy-MM-dd");
								// The current time is cut down to the hour. For example, 14:37
								// becomes 14:00.
								String currentTimeString = DateUitl.formatDate(System.currentTimeMillis(),
										"yyyy-MM-dd HH:00");
								long currentTime = DateUitl.formatMilliseconds(currentTimeString, "yyyy-MM-dd HH:mm");
								for (int i = 0; i < jsonArray.length(); i++) {
									TimeStateBean bean = new TimeStateBean();
									JSONObject object = new JSONObject(jsonArray.get(i).toString());
									// Keys are appended to the shared keyList in reading order.
									// Index i then gives this entry's key when every entry holds
									// exactly one key and the list started empty.
									List<String> jsonKey = getJsonKey(object.keys(), jsonObject);
									String statris = object.getString(jsonKey.get(i));
									bean.setTime(jsonKey.get(i));
									// In normal booking, on today or earlier, slots before the
									// current hour become "1". For example, at 14:37 a "13:00"
									// slot becomes "1", while "14:00" keeps the server state.
									if (isPatch == 0) {
										//状态为预约还要判断时间
										if (isDateAfterToday) {
											bean.setState(statris);
										} else {
											long yueKeMills = DateUitl.formatMilliseconds(selectDate + " " +
													jsonKey.get(i).toString(), "yyyy-MM-dd HH:mm");
											if (yueKeMills < currentTime) {
												bean.setState("1");
											} else {
												bean.setState(statris);
											}
										}
									} else {
										// In make-up mode, time is not checked: states "2" and "3"
										// are kept and any other state becomes selectable "0".
										if ("2".equals(statris)) {
											bean.setState(statris);
										} else if ("3".equals(statris)) {
											bean.setState(statris);
										} else {
											bean.setState("0");
										}
									}
									data.add(bean);
								}

								// Replaces all grid items, so the earlier slot list is discarded.
								coachWorkAdapter.setNewInstance(data);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							break;
						case "199":
							break;
						default:
							// Any code other than "200" or "199" shows the server message.
							ToastUtil.showLong(_context, retMsg);
					}
				});
	}

	/**
	 * Shared across every entry and every call of getTimeLimitData, and only ever appended to.
	 */
	List<String> keyList = new ArrayList<>();

	//把键依次追加到keyList
	private List<String> getJsonKey(Iterator<String> it, JSONObject json) {
		while (it.hasNext()) {
			String key = it.next();
			keyList.add(key);
		}
		return keyList;
	}

	//课程预约
	private void determineYuYeu(String sdate, String stime, String coach_id, String card_id, String pay_num, String courseid, String msg_type) {

		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_addYuyue");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("sdate", sdate);
			jsonObject.put("stime", stime);
			jsonObject.put("card_id", card_id);
			// Normal booking always sends ctype "2"; msg_type is "1" on the first try and "2"
			// after the user confirms a 3378 reply.
			jsonObject.put("ctype", "2");
			jsonObject.put("pay_num", pay_num);
			jsonObject.put("coach_id", coach_id);
			jsonObject.put("courseid", courseid);
			jsonObject.put("msg_type", msg_type);
			jsonObject.put("remark", addPrivateNote.getText().toString());
			jsonObject.put("timestamp", TimeUtils.getNowMills() * 1000);
			maps.put("pdata", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					String retMsg = GsonUtil.getJsonFromKey(response, "msg");
					switch (retCode) {
						case "199":
							addPrivateConfirm.setEnabled(true);
							addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
							break;
						case "200":
							String retData = GsonUtil.getJsonFromKey(response, "tdata");
							// tdata that is empty, "[]" or "0" means no bonus points; otherwise
							// its value is shown as the points awarded.
							if (StringUtil.isEmpty(retData) || "[]".equals(retData) || "0".equals(retData)) {
								toast("约课成功");
							} else {
								toast("约课成功,赠送" + retData + "积分");
							}
							// Open detail screens are closed before a new one opens with the same
							// type, item and date, so only the new one stays.
							ActivityStackManager.getInstance().finishSpecifiedActivities(AppointmentCoursePrivateDetailActivity.class);
							Intent intno = new Intent(this, AppointmentCoursePrivateDetailActivity.class);
							intno.putExtra("type", "2");
							intno.putExtra("privatedetail", privateCourseBean);
							intno.putExtra("selectDate", selectDate);
							startActivity(intno);
							finish();
							break;
						// 3378 shows the server message in a confirm popup, and confirming resends
						// the same booking with msg_type "2".
						case "3378":
							addPrivateConfirm.setEnabled(true);
							addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
							determineInitPopup(retMsg, sdate, stime, coach_id, card_id, pay_num, courseid, retCode);
							break;
						default:
							ToastUtil.showLong(_context, retMsg);
							addPrivateConfirm.setEnabled(true);
							addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
							break;
					}
				});
	}

	//确认预约弹框
	private void determineInitPopup(String retMsg, String sdate, String stime, String coach_id,
									String card_id, String pay_num, String courseid, String code3378) {
		CustomGeneralCentrePopup importantPopup =
				new CustomGeneralCentrePopup(_context, retMsg, new CustomGeneralCentrePopup.onConfirmListener() {
					@Override
					public void confirmClick() {
						//3378确认后以msg_type为2再次预约
						if ("3378".equals(code3378)) {
							determineYuYeu(sdate, stime, coach_id, card_id, pay_num,
									courseid, "2");
						}
					}
				});
		// Cancel, dismiss and back all enable the button again; doing it more than once sets the
		// same state.
		importantPopup.setCancelListener(new CustomGeneralCentrePopup.onCancelListener() {
			@Override
			public void cancelClick() {
				addPrivateConfirm.setEnabled(true);
				addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
			}
		});
		XPopup.Builder builder = new XPopup.Builder(this);
		builder.setPopupCallback(new XPopupCallback() {
			@Override
			public void onShow() {
			}

			@Override
			public void onDismiss() {
				addPrivateConfirm.setEnabled(true);
				addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
			}

			@Override
			public void onCreated() {
			}

			@Override
			public void beforeShow() {
			}

			@Override
			public boolean onBackPressed() {
				addPrivateConfirm.setEnabled(true);
				addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
				return false;
			}
		});
		builder.asCustom(importantPopup)
				.show();
	}

	//补约课
	public void buYueKe(String sdata, String stime, String course_id, String coach_id, String cardId) {
		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_buYueke");
		JSONObject jsonObject = new JSONObject();
		try {
			// The amount is read from the control at send time, not passed in.
			jsonObject.put("pay_num", addPrivateCourseCount.getAmount() + "");
			jsonObject.put("sdate", sdata);
			jsonObject.put("card_id", cardId);
			jsonObject.put("courseid", course_id);
			// patchType is sent as a number, while normal booking sends ctype as the string "2".
			jsonObject.put("ctype", patchType);
			jsonObject.put("stime", stime);
			jsonObject.put("coach_id", coach_id);
			jsonObject.put("timestamp", TimeUtils.getNowMills() * 1000);
			jsonObject.put("remark", addPrivateNote.getText().toString());
			maps.put("pdata", jsonObject.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}


		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					String retMsg = GsonUtil.getJsonFromKey(response, "msg");
					switch (retCode) {
						case "200":
							String retData = GsonUtil.getJsonFromKey(response, "tdata");
							if (StringUtil.isEmpty(retData) || "[]".equals(retData) || "0".equals(retData)) {
								toast("补约课成功");
							} else {
								toast("补约课成功,赠送" + retData + "积分");
							}
							// Same success path as normal booking: close the old detail screens,
							// open a new one, and finish.
							ActivityStackManager.getInstance().finishSpecifiedActivities(AppointmentCoursePrivateDetailActivity.class);
							Intent intent = new Intent(this, AppointmentCoursePrivateDetailActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("privatedetail", privateCourseBean);
							intent.putExtra("selectDate", selectDate);
							startActivity(intent);
							finish();
							break;
						case "199":
							addPrivateConfirm.setEnabled(true);
							addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
							break;
						default:
							addPrivateConfirm.setEnabled(true);
							ToastUtil.showLong(_context, retMsg);
							addPrivateConfirm.setBackgroundResource(R.color.color_E66D28);
							break;
					}
				});
	}

	/**
	 * Called by both course confirm listeners once courseID is set.
	 */
	final void checkCourseSubscribeCount(String course_id) {
		Map<String, String> maps = new HashMap<>();
		maps.put("Android", "Y");
		maps.put("_token", MainApplication.getTOKEN(_context));
		maps.put("MCA", "course_privateCourseAppointCheck");
		JSONObject jsonObject = new JSONObject();
		try {
			//课程id
			jsonObject.put("course_id", course_id);
			maps.put("pdata", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RxHttp.postForm(YogaUrl.URL)
				.addAll(maps)//添加公共参数
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(response -> {
					String retCode = GsonUtil.getJsonFromKey(response, "code");
					switch (retCode) {
						case "200":
							String datas = GsonUtil.getJsonFromKey(response, "tdata");
							// tdata holds "vall" and "people". When vall is "1" the amount control
							// is hidden; otherwise people sets the upper limit of the control.
							String isCheck = GsonUtil.getJsonFromKey(datas, "vall");
							String counts = GsonUtil.getJsonFromKey(datas, "people");
							if ("1".equals(isCheck)) {
								addPrivateCourseCount.setVisibility(View.GONE);
							} else {
								addPrivateCourseCount.setVisibility(View.VISIBLE);
								//设置可预约人次
								addPrivateCourseCount.setMaxCount(Integer.parseInt(counts));
							}
							break;
					}
				});
	}
}
