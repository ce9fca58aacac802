/*
 * Bindable service with no work of its own: binding hands clients a LocalBinder whose getService
 * returns this running instance, and destruction is only logged.
 */
package com.calnoria.chating.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calnoria.chating.utils.MyLog;

public class HelpService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }


    public class LocalBinder extends Binder {
        public HelpService getService() {
            return HelpService.this;
        }
    }

    @Override
    public void onDestroy() {
        MyLog.i("test", "helpService onDestroy");
        super.onDestroy();
    }
}
