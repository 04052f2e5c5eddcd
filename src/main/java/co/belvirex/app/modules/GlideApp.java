package co.belvirex.app.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stands in for the GlideApp class that Glide's annotation processor generates from an app module
 * (the build runs no annotation processing): the app's entry point to Glide.
 */
public final class GlideApp {

  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }
}
