// Stand-in for the SparkButton library's SparkEventListener (com.varunest:sparkbutton is not served).
package com.varunest.sparkbutton;

import android.widget.ImageView;

/** Told each time a click toggles a {@link SparkButton}, with the button's image and its new state. */
public interface SparkEventListener {
    void onEvent(ImageView button, boolean buttonState);
}
