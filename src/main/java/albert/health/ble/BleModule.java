/*
 * Records, for each paired device, the service and characteristic identifiers that JavaScript
 * reports, storing them in private shared preferences.
 */
package albert.health.ble;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONObject;

public class BleModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    public BleModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        // One preferences file and one editor are created once per module and reused by every
        // save.
        this.sharedPref = reactContext.getSharedPreferences(
                "blePairedDevices", Context.MODE_PRIVATE);
        this.editor = this.sharedPref.edit();
    }

    @ReactMethod
    public void onDevicePaired(String deviceName, String dataService, String dataCharacteristic) {
        // Save paired device services and characteristics id
        JSONObject data = new JSONObject();
        try {
            data.put("dataService", dataService);
            data.put("dataCharacteristic", dataCharacteristic);
            // Entries are keyed by device name, so pairing the same name again overwrites its
            // entry; the value is JSON such as {"dataService":"a","dataCharacteristic":"b"}.
            editor.putString(deviceName, data.toString());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the method does not block.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onDeviceUnPaired() {
    }

    @NonNull
    @Override
    public String getName() {
        return "BleModuleAndroid";
    }
}
