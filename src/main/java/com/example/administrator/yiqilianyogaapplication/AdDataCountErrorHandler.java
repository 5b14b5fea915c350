/*
 * Shows the error message of a failed ad data count request as a toast, by passing
 * info.getErrorMsg() to the toast method of the MainActivity given at construction.
 */
package com.example.administrator.yiqilianyogaapplication;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

// Forwards ad data count request errors to the activity.
public final class AdDataCountErrorHandler implements OnError {
   public final MainActivity activity;

   public AdDataCountErrorHandler(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onError(ErrorInfo info) throws Exception {
      this.activity.toast(info.getErrorMsg());
   }
}
