/*
 * Handles a failed update request by letting the ErrorInfo display itself through show(); the
 * handler holds no state, and the private constructor leaves INSTANCE as its only instance.
 */
package com.example.administrator.yiqilianyogaapplication;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

// Forwards update request errors to the activity.
public final class DiyUpdateErrorHandler implements OnError {
   public static final DiyUpdateErrorHandler INSTANCE = new DiyUpdateErrorHandler();

   private DiyUpdateErrorHandler() {
   }

   @Override
   public final void onError(ErrorInfo info) throws Exception {
      info.show();
   }
}
