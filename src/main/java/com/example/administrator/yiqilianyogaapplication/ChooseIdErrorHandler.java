/*
 * Handles a failed identity selection request by calling show() on the ErrorInfo itself, with no
 * activity involved; the private constructor makes INSTANCE the one shared, stateless handler.
 */
package com.example.administrator.yiqilianyogaapplication;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

// Forwards identity selection request errors to the activity.
public final class ChooseIdErrorHandler implements OnError {
   public static final ChooseIdErrorHandler INSTANCE = new ChooseIdErrorHandler();

   private ChooseIdErrorHandler() {
   }

   @Override
   public final void onError(ErrorInfo info) throws Exception {
      info.show();
   }
}
