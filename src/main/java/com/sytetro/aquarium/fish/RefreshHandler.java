/*
 * Handler tied to the lifecycle: onResume queues an empty MSG_REFRESH_BANNER message, and onPause
 * removes any copy still pending.
 */
package com.sytetro.aquarium.fish;

import android.os.Handler;

public class RefreshHandler extends Handler
{
    private static final int MSG_REFRESH_BANNER = 4;
    private static final long TIME_TO_REFRESH_IN_MILLIS = 15000L;

    public void onResume() { sendEmptyMessage(MSG_REFRESH_BANNER); }

    public void onPause() {
        removeMessages(MSG_REFRESH_BANNER);
    }

}
