/*
 * Application entry point that owns one React Native host for its whole lifetime. The host
 * assembles React Native's built-in package plus the app's package, and startup readies the native
 * loader before the instance manager is requested.
 */
package albert.health;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Application: holds the React Native host that hands out React Native's own modules
 * and the app's native modules to JS.
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * Built once at field initialization; getReactNativeHost returns this same instance every
     * time.
     */
    private final ReactNativeHost mReactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // MainReactPackage supplies React Native's built-in modules; AlbertHealthPackage adds
            // the app's own.
            return Arrays.asList(new MainReactPackage(), new AlbertHealthPackage());
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected boolean isNewArchEnabled() {
            return BuildConfig.IS_NEW_ARCHITECTURE_ENABLED;
        }

        @Override
        protected Boolean isHermesEnabled() {
            return BuildConfig.IS_HERMES_ENABLED;
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any React Native native library loads; false turns off native exopackage
        // loading.
        SoLoader.init(this, /* native exopackage */ false);
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }
}
