/*
 * Gives any implementing class default toast overloads for text, any object or an int id, each
 * handing its argument unchanged to ToastUtils.show.
 */
package com.example.administrator.yiqilianyogaapplication.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {
   default void toast(CharSequence text) {
      ToastUtils.show(text);
   }

   default void toast(Object object) {
      ToastUtils.show(object);
   }

   default void toast(int id) {
      ToastUtils.show(id);
   }
}
