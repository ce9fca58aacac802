/*
 * Turns the speakerphone off when a wired headset is plugged in or a Bluetooth device reports
 * connected, and back on otherwise.
 */
package com.calnoria.chating.view.service;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * 直播间耳机监听：插上有线耳机或连上蓝牙耳机时关闭扬声器，拔出或断开时打开扬声器。
 */
public class HeadSetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean plugged;
        // A wired plug broadcast carries state 1 when plugged. Every other action is read as a
        // Bluetooth profile state, and a missing extra counts as disconnected, which turns the
        // speaker on.
        if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
            plugged = intent.getIntExtra("state", 0) == 1;
        } else {
            plugged = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                    == BluetoothProfile.STATE_CONNECTED;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(!plugged);
        }
    }
}
