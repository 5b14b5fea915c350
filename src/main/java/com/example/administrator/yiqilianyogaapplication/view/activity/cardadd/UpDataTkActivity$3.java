package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This subclass lets Gson read the List<Card_CourseBean> element type at runtime.
 */
class UpDataTkActivity$3 extends TypeToken<List<Card_CourseBean>> {
	final UpDataTkActivity activity;

	UpDataTkActivity$3(UpDataTkActivity upDataTkActivity) {
		super();
		activity = upDataTkActivity;
	}
}
