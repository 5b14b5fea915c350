/*
 * Wraps the default EventBus instance. register and unregister check isRegistered first, so
 * repeated calls do nothing; EventBus itself throws when the same object is registered twice.
 */
package com.example.administrator.yiqilianyogaapplication.util.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    private EventBusUtils() {
    }

    /**
     * 注册EventBus
     *
     * @param object 注册目标对象（无需实现接口）
     */
    public static void register(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    /**
     * 注销EventBus
     *
     * @param object 注销目标对象
     */
    public static void unregister(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(object)) {
            eventBus.unregister(object);
        }
    }

    /**
     * 发布事件
     *
     * @param eventMessage 事件对象（注册事件监听的方法）
     */
    public static void post(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 发布粘性事件（边界情况，不轻易用）
     *
     * @param eventMessage 事件对象（注册事件监听的方法）
     */
    public static void postSticky(EventMessage eventMessage) {
        // A sticky event is kept for its class and delivered to subscribers that register later,
        // until it is removed or replaced by the next sticky post of that class.
        EventBus.getDefault().postSticky(eventMessage);
    }

    /**
     * 移除粘性事件
     *
     * @param eventMessage 事件对象（注册事件监听的方法）
     */
    public static void removeStickyEvent(EventMessage eventMessage) {
        // Removes the stored sticky event only if it equals this object.
        EventBus.getDefault().removeStickyEvent(eventMessage);
    }

}
