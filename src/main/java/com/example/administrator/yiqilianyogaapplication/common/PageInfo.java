package com.example.administrator.yiqilianyogaapplication.common;

/**
 * The page a paged list is on. Pages count from 1: reset() goes back to the first page and
 * nextPage() moves on by one before a load-more request.
 */
public class PageInfo {

    public int page = 1;

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = 1;
    }

    public boolean isFirstPage() {
        return page == 1;
    }
}
