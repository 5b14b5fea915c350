/*
 * Takes the regular course chosen in the popup, stores its id as courseID and shows its title with
 * its length. For example, ltime 60 shows "name    (60分钟)". The owning activity then loads the
 * head-count limit for that course.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import com.example.administrator.yiqilianyogaapplication.bean.PrivateDialogCourseBean;
import com.example.administrator.yiqilianyogaapplication.widget.CustomPrivateChoosePopup;

class PrivateCourseConfirmListener implements CustomPrivateChoosePopup.onConfirmListener {
	final AddPrivateAppointmentCourseActivity owner;

	PrivateCourseConfirmListener(AddPrivateAppointmentCourseActivity activity) {
		owner = activity;
	}

	@Override
	public void confirmClick(PrivateDialogCourseBean.TdataBean data) {
		String courseName = data.getName() + "    (" + data.getLtime() + "分钟)";
		owner.courseID = data.getId();
		owner.addPrivateSelectCourseTitle.setText(courseName);
		owner.checkCourseSubscribeCount(owner.courseID);
	}
}
