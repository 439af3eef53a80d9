/*
 * Forwards each message that arrives on a WebMessagePort to com.microsoft.clarity.r.g.a as a B
 * task. That task bundles the owner G, the message, the resolver and the request code captured at
 * construction. A C built on the same owner is passed as the second function, with null and 10 as
 * the last arguments.
 */
package com.microsoft.clarity.l;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class D extends WebMessagePort.WebMessageCallback {

    public final G a;
    public final u_2 b;
    public final int c;

    public D(G owner, u_2 resolver, int requestCode) {
        this.a = owner;
        this.b = resolver;
        this.c = requestCode;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        com.microsoft.clarity.r.g.a((Function0) new B(this.a, webMessage, this.b, this.c), (Function1) new C(this.a), (Function0) null, 10);
    }
}
