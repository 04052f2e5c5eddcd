// Stand-in for the SlidingRootNav library's SlidingRootNav (com.yarolegovich:sliding-root-nav is not served).
package com.yarolegovich.slidingrootnav;

/** A menu that sits behind the activity's content, shown by sliding the content aside. */
public interface SlidingRootNav {
    void closeMenu();

    void closeMenu(boolean animated);
}
