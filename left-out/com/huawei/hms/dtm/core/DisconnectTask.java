/*
 * Runnable that only disconnects the VisualManager singleton; it shows no toast and resets nothing
 * else.
 */
package com.huawei.hms.dtm.core;

class DisconnectTask implements Runnable {

    final VisualController owner;

    public DisconnectTask(VisualController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VisualManager.getInstance().disconnect();
    }
}
