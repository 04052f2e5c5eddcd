// Part of the fragment_webview view accessors that stand in for the kotlin-android-extensions plugin.
package kotlinx.android.synthetic.main.fragment_webview;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Finds a view in a fragment's view, or gives null while it has none. Written in Java so that, as
 * with the plugin's own lookups, Kotlin sees the result as a platform type.
 */
final class FragmentViews {

  private FragmentViews() {
  }

  static <T extends View> T find(Fragment fragment, int id) {
    View view = fragment.getView();
    return view == null ? null : view.<T>findViewById(id);
  }
}
