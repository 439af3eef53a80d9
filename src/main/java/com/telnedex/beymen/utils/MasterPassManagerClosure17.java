/*
 * Builds a new DialogPinMasterPass from the manager's activity and pinListener and stores it in
 * manager.pinDialog without showing it; MasterPassManagerClosure9 later shows the stored dialog.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.UIHelper.DialogPinMasterPass;

class MasterPassManagerClosure17 implements Runnable {
    public final MasterPassManager manager;

    public MasterPassManagerClosure17(final MasterPassManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.pinDialog = new DialogPinMasterPass(this.manager.activity, this.manager.pinListener);
    }
}
