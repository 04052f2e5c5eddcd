// Stand-in for the DiscreteScrollView library's Pivot (com.yarolegovich:discrete-scrollview is not served).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Where on an item its scaling is centred. */
public class Pivot {

    public enum X {
        CENTER;

        Pivot create() {
            return new Pivot(true);
        }
    }

    public enum Y {
        CENTER;

        Pivot create() {
            return new Pivot(false);
        }
    }

    private final boolean horizontal;

    private Pivot(boolean horizontal) {
        this.horizontal = horizontal;
    }

    void setOn(View view) {
        if (horizontal) {
            view.setPivotX(view.getWidth() / 2f);
        } else {
            view.setPivotY(view.getHeight() / 2f);
        }
    }
}
