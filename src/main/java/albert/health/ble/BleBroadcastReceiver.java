/*
 * Accepts broadcast intents but takes no action; onReceive returns without reading the context or
 * the intent.
 */
package albert.health.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BleBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
