/*
 * Declares callbacks only, with no state of its own, so each header or footer view must keep its
 * own progress from onPrepare until onReset and answer every call in the order the layout makes
 * them.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

/**
 * Lifecycle of a header or footer view inside SwipeToLoadLayout: onPrepare when a swipe starts,
 * onMove while the content moves (offset in pixels, positive for the header, negative for the
 * footer; automatic when the layout moves by itself), onRelease when the finger lifts past the
 * trigger point, onComplete when the refresh or load finished, onReset once it is hidden again.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int offset, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
