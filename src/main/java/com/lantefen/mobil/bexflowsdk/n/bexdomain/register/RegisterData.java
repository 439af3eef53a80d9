/*
 * Holds two BaseData values, left and right, set independently; either side stays null until its
 * setter runs.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

public class RegisterData {

    private BaseData left;
    private BaseData right;

    public BaseData getLeft() {
        return left;
    }

    public BaseData getRight() {
        return right;
    }

    public void setLeft(BaseData left) {
        this.left = left;
    }

    public void setRight(BaseData right) {
        this.right = right;
    }

}
