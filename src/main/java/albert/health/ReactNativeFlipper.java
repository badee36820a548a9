package albert.health;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Flipper setup; does nothing in this build.
 */
public class ReactNativeFlipper {

  /**
   * The body is empty, so calling this has no effect in this build.
   */
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
