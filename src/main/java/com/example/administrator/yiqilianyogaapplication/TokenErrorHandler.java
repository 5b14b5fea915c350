/*
 * Shows the error message of a failed token request as a toast by passing info.getErrorMsg() to
 * the toast method of the MainActivity held in the final activity field.
 */
package com.example.administrator.yiqilianyogaapplication;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

// Forwards token request errors to the activity.
public final class TokenErrorHandler implements OnError {
   public final MainActivity activity;

   public TokenErrorHandler(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onError(ErrorInfo info) throws Exception {
      this.activity.toast(info.getErrorMsg());
   }
}
