package com.telnedex.beymen.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named thread whose handler field is assigned by the caller.
 */
public class CameraHandlerThread extends HandlerThread {
    public Handler handler;

    public CameraHandlerThread(String name) {
        super(name);
    }
}
