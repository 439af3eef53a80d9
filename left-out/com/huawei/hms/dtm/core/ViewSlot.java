/*
 * Mutable holder that bundles a view, a ViewGroup container, an int index and a ViewTarget. It
 * only has getters and setters and does no validation or cross-checking, so each field stays null
 * or 0 until its setter runs.
 */
package com.huawei.hms.dtm.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewSlot {
    private int index;
    private View view;
    private ViewGroup container;
    private ViewTarget target;

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewTarget getTarget() {
        return target;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTarget(ViewTarget target) {
        this.target = target;
    }
}
