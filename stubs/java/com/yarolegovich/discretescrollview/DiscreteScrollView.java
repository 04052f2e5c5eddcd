// Stand-in for the DiscreteScrollView library's DiscreteScrollView (com.yarolegovich:discrete-scrollview is not served).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A horizontal list that settles one item at a time in its centre. Offscreen items are laid out
 * beyond each edge, and the item transformer is applied to every laid out item after each layout
 * and scroll, by its distance from the centre in item widths.
 */
public class DiscreteScrollView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private int offscreenItems;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull State state, @NonNull int[] extraLayoutSpace) {
                View child = getChildCount() > 0 ? getChildAt(0) : null;
                int extra = child != null ? child.getWidth() * offscreenItems : 0;
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }

            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);
                applyItemTransformation();
                View pending = pendingPosition != NO_POSITION ? findViewByPosition(pendingPosition) : null;
                if (pending != null) {
                    pendingPosition = NO_POSITION;
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(this, pending);
                    post(() -> scrollBy(distance[0], distance[1]));
                }
            }
        });
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    /** Scrolls the item into view; once it is laid out, it is moved to the centre. */
    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float position = Math.max(-1f, Math.min(1f, (childCenter - center) / child.getWidth()));
            itemTransformer.transformItem(child, position);
        }
    }
}
