// Stand-in for the SlidingRootNav library's DragStateListener (com.yarolegovich:sliding-root-nav is not served).
package com.yarolegovich.slidingrootnav.callback;

/** Told when the content starts moving and when it comes to rest, open or closed. */
public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
