// Stand-in for the SlidingRootNav library's SlidingRootNavBuilder (com.yarolegovich:sliding-root-nav is not served).
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a {@link SlidingRootNavLayout} between the activity's content frame and the content view
 * that is already set, with the menu behind it. Distances are in dp.
 */
public class SlidingRootNavBuilder {

    private final Activity activity;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private View menuView;
    private int menuLayoutRes;
    private Toolbar toolbar;
    private int dragDistance = 180;
    /**
     * Left unset, scale 1 and elevation 0 keep the content full size and flat when the menu opens,
     * while the library applies a 0.65 scale and an 8 dp elevation whenever no root transformation
     * is set.
     */
    private float rootViewScale = 1f;
    private int rootViewElevation;
    private int rootViewYTranslation;
    private boolean contentClickableWhenMenuOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuView(View view) {
        menuView = view;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(@LayoutRes int layout) {
        menuLayoutRes = layout;
        return this;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistance = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        rootViewElevation = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewYTranslation(int dp) {
        rootViewYTranslation = dp;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        contentFrame.removeView(content);

        float density = activity.getResources().getDisplayMetrics().density;
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        layout.dragDistance = dragDistance * density;
        layout.rootScale = rootViewScale;
        layout.rootElevation = rootViewElevation * density;
        layout.rootYTranslation = rootViewYTranslation * density;
        layout.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
        layout.dragStateListeners.addAll(dragStateListeners);

        View menu = menuView != null ? menuView : LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(content);
        layout.contentView = content;
        contentFrame.addView(layout);

        if (toolbar != null) {
            DrawerArrowDrawable toggle = new DrawerArrowDrawable(toolbar.getContext());
            toolbar.setNavigationIcon(toggle);
            toolbar.setNavigationContentDescription("Menu");
            toolbar.setNavigationOnClickListener(v -> layout.toggleMenu());
            layout.progressListeners.add(toggle::setProgress);
        }
        return layout;
    }
}
