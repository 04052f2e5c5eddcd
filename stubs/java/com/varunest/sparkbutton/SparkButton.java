// Stand-in for the SparkButton library's SparkButton (com.varunest:sparkbutton is not served).
package com.varunest.sparkbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A checkable image button. Its image is the layout's {@code android:src}; the image is activated
 * while the button is checked, so a selector with {@code state_activated} shows the checked look.
 * A click toggles the state, plays a short pop and tells the listener; {@link #setChecked} does not.
 */
public class SparkButton extends FrameLayout {

    private final ImageView imageView;
    private SparkEventListener listener;
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src});
        imageView.setImageDrawable(a.getDrawable(0));
        a.recycle();
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
        setOnClickListener(v -> {
            setChecked(!checked);
            if (checked) {
                imageView.setScaleX(0.6f);
                imageView.setScaleY(0.6f);
                imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }
            if (listener != null) {
                listener.onEvent(imageView, checked);
            }
        });
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setActivated(checked);
    }
}
