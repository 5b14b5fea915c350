/*
 * Takes the make-up course chosen in the popup and writes it into the owning activity's patchType,
 * courseID, patchDataCourseId and course title. Type 1 reads the existing record item, and type 2
 * reads the course list entry. Either way the activity then loads the head-count limit.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import com.example.administrator.yiqilianyogaapplication.bean.PatchPrivateCourseBean;
import com.example.administrator.yiqilianyogaapplication.widget.CustomPrivatePatchChoosePopup;

class PatchCourseConfirmListener implements CustomPrivatePatchChoosePopup.onConfirmListener {
	final AddPrivateAppointmentCourseActivity owner;

	PatchCourseConfirmListener(AddPrivateAppointmentCourseActivity activity) {
		owner = activity;
	}

	@Override
	public void confirmClick(PatchPrivateCourseBean.TdataBean.DataListBean data,
							 PatchPrivateCourseBean.TdataBean.CourseListBean data2, int patchTypes) {
		// patchType is stored before the branch, so a value other than 1 or 2 still overwrites it
		// while courseID stays as it was.
		owner.patchType = patchTypes;
		if (patchTypes == 1) {
			// Type 1 keeps two ids: courseid is sent on submit, and course_id filters card search.
			owner.courseID = data.getCourseid();
			owner.patchDataCourseId = data.getCourse_id();
			String courseName = data.getCourse_name() + "    (" + data.getDuration() + "分钟)";
			owner.addPrivateSelectCourseTitle.setText(courseName);
		} else if (patchTypes == 2) {
			String courseName = data2.getName() + "    (" + data2.getLtime() + "分钟)";
			owner.courseID = data2.getId();
			owner.addPrivateSelectCourseTitle.setText(courseName);
		}
		// Runs for every patchTypes value, using whatever courseID now holds.
		owner.checkCourseSubscribeCount(owner.courseID);
	}
}
