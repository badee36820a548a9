/*
 * Hands React Native the three native modules the app adds, each built on the same React context,
 * and declares no native views.
 */
package albert.health;

import albert.health.audioManagement.AudioManagementModule;
import albert.health.ble.BleModule;
import albert.health.fakeCall.RNFakeCallModule;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules with React Native. It has no view managers.
 */
public class AlbertHealthPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // JS reaches each module by the name it reports, such as RNFakeCallModule or
        // BleModuleAndroid, not by its position in this list.
        return Arrays.asList(
                new RNFakeCallModule(reactContext),
                new AudioManagementModule(reactContext),
                new BleModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // An empty list means the package contributes no native UI components.
        return Collections.emptyList();
    }
}
