package com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler;

import java.util.List;

/**
 * List checks for the chat list.
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * True for null and for a list with no entries.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
