/*
 * Lets JavaScript open the incoming-call screen: showFakeCallScreen passes the name and details to
 * OnCallActivity as the callerName and details extras that the activity reads.
 */
package albert.health.fakeCall;

import albert.health.OnCallActivity;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNFakeCallModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public RNFakeCallModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @ReactMethod
    public void showFakeCallScreen(String handle, String callUUID, String name, String details) {
        // handle and callUUID are only logged here; they never reach the activity.
        Log.d("RNFakeCallModule", "handle: " + handle);
        Log.d("RNFakeCallModule", "callUUID: " + callUUID);
        Log.d("RNFakeCallModule", "name: " + name);

        Intent fakeCallIntent = new Intent(reactContext, OnCallActivity.class);
        fakeCallIntent.putExtra("callerName", name);
        fakeCallIntent.putExtra("details", details);
        // CLEAR_TOP together with SINGLE_TOP reuses an instance already on top instead of stacking
        // a second one. NEW_TASK is needed because the activity is started from a non-activity
        // context.
        fakeCallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fakeCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fakeCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(fakeCallIntent);
    }

    @NonNull
    @Override
    public String getName() {
        return "RNFakeCallModule";
    }
}
