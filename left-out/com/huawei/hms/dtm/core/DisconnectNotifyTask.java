/*
 * Runnable that shows the user a short disconnect toast on the activity. It then disconnects
 * VisualManager, resets ConnectionManager, clears the owner's pending task and detaches the
 * preview from the activity.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;
import android.widget.Toast;

class DisconnectNotifyTask implements Runnable {

    final VisualController owner;

    final Activity activity;

    public DisconnectNotifyTask(VisualController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The toast text comes from the string resource through HostContextHolder, not through the
        // activity.
        String toastStr = HostContextHolder.getResourceString(R.string.dtm_visual_toast_disconnect);
        // toast external disconnect
        Toast toast = Toast.makeText(activity, toastStr, Toast.LENGTH_SHORT);
        toast.show();
        VisualManager.getInstance().disconnect();
        ConnectionManager.getInstance().reset();

        VisualController.setPendingTask(owner, (Runnable) null);

        PreviewHelper.detach(activity);
    }
}
