// Stand-in for the SlidingRootNav library's SlidingRootNavLayout (com.yarolegovich:sliding-root-nav is not served).
package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the menu behind the content view. At progress 1 the content is moved right by the drag
 * distance, scaled to the root scale about its left edge, raised by the elevation and moved down by
 * the y translation; at 0 it is back in place.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    final List<DragStateListener> dragStateListeners = new ArrayList<>();
    final List<ProgressListener> progressListeners = new ArrayList<>();
    View contentView;
    float dragDistance;
    float rootScale = 1f;
    float rootElevation;
    float rootYTranslation;
    boolean contentClickableWhenMenuOpened = true;

    private float progress;
    private ValueAnimator animator;
    private float animatorTarget;

    interface ProgressListener {
        void onProgress(float progress);
    }

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    @Override
    public void closeMenu() {
        closeMenu(true);
    }

    @Override
    public void closeMenu(boolean animated) {
        moveTo(0f, animated);
    }

    void toggleMenu() {
        moveTo(isMenuClosed() ? 1f : 0f, true);
    }

    boolean isMenuClosed() {
        return progress == 0f;
    }

    private void moveTo(float target, boolean animated) {
        if (animator != null && animator.isRunning()) {
            if (animatorTarget == target) {
                return;
            }
            animator.cancel();
        }
        if (progress == target) {
            return;
        }
        animatorTarget = target;
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        if (!animated) {
            setProgress(target);
            notifyDragEnd();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    notifyDragEnd();
                }
            }
        });
        animator.start();
    }

    private void notifyDragEnd() {
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragEnd(!isMenuClosed());
        }
    }

    private void setProgress(float progress) {
        this.progress = progress;
        float scale = 1f - (1f - rootScale) * progress;
        contentView.setPivotX(0f);
        contentView.setPivotY(contentView.getHeight() / 2f);
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        contentView.setTranslationX(dragDistance * progress);
        contentView.setTranslationY(rootYTranslation * progress);
        contentView.setElevation(rootElevation * progress);
        for (ProgressListener listener : progressListeners) {
            listener.onProgress(progress);
        }
    }

    private boolean isOnContent(MotionEvent event) {
        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the menu is open, touches on the content are kept from it unless it stays clickable.
        if (!isMenuClosed() && !contentClickableWhenMenuOpened && isOnContent(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Unlike the library, where the content can be swiped sideways to open or close the menu, this
     * stub moves it only through moveTo, so a touch on the shifted content can only close the
     * menu, and only when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMenuClosed() && isOnContent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
