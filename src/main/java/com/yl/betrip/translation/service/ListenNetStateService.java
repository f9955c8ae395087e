/*
 * Started service that keeps a connectivity receiver registered for its whole lifetime. Each
 * connectivity change rechecks the active network and shows a toast only when none is connected,
 * so regaining a network stays silent.
 */
package com.yl.betrip.translation.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.yl.betrip.translation.util.ConnectionUtils;
import com.yl.betrip.translation.util.ToastUtils;

/**
 * Watches the network while it runs and tells the user when it is lost.
 */
public class ListenNetStateService extends Service {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectionUtils.checkInternetAvailabel(context)) {
                ToastUtils.showToast(context, "网络连接已断开！");
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy on the same final receiver instance, so both
        // calls act on one registration.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
