/*
 * Android Handler holding a MainActivity reference; handleMessage reads the what code of each
 * message it receives.
 */
package com.ixvonia.MainActivity;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

    final MainActivity activity;

    ActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int flag = msg.what;
    }
}
