/*
 * Handles a failed sign-in request by calling show() on the ErrorInfo, so the error object
 * presents itself; INSTANCE is the single shared handler because the constructor is private.
 */
package com.example.administrator.yiqilianyogaapplication;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

// Forwards sign-in request errors to the activity.
public final class SignInErrorHandler implements OnError {
   public static final SignInErrorHandler INSTANCE = new SignInErrorHandler();

   private SignInErrorHandler() {
   }

   @Override
   public final void onError(ErrorInfo info) throws Exception {
      info.show();
   }
}
