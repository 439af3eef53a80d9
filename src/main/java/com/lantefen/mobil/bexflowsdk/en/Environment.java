/*
 * Lists three deployment targets, TEST, PREPROD and PROD, each built with an int code and a
 * matching name string.
 */
package com.lantefen.mobil.bexflowsdk.en;

public enum Environment {

    TEST(0,"TEST"),PREPROD(1,"PREPROD"),PROD(2,"PROD");

    private int code;
    private String value;

    Environment(int code, String value){
        this.code = code;
        this.value = value;
    }
}
