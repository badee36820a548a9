package albert.health.stubs;

import android.app.Application;

import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's JavaScript side, which runs in React Native's native engine and can't
 * load on the JVM. Made the current React context of the app's ReactInstanceManager, it takes
 * the native modules that the app's own package creates, as the bridge does, and records the name
 * of every event emitted to JS.
 */
public class JsSide extends ReactApplicationContext {
    public final List<String> events = new ArrayList<>();
    private final NativeModuleRegistry modules;

    public JsSide(Application app) {
        super(app);
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(this, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            // React Native's own modules need its image and network libraries, which this host
            // leaves out: JS here calls only the app's modules.
            if (!(reactPackage instanceof MainReactPackage)) {
                builder.processPackage(reactPackage);
            }
        }
        modules = builder.build();
        ReflectionHelpers.setField(manager, "mCurrentReactContext", this);
    }

    /** The module that JS reaches as NativeModules[name]. */
    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T module(String name) {
        return (T) modules.getModule(name);
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(),
                new Class<?>[] {jsInterface}, (proxy, method, args) -> {
                    events.add((String) args[0]);
                    return null;
                }));
    }
}
