// Stand-in for the DiscreteScrollView library's DiscreteScrollItemTransformer (com.yarolegovich:discrete-scrollview is not served).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item by its position: 0 at the centre, -1 or 1 one item width away or further. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
