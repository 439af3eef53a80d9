/*
 * A Runnable that carries one callback delivery. The constructor stores a variant code, the call
 * object, a Callback and a payload. run() passes the call, the callback and the cast payload to
 * one of two static methods of DefaultCallAdapterFactory$ExecutorCallbackCall$1.
 */
package retrofit2;

public final class a implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    /**
     * Holds a Response for variant 0 and a Throwable otherwise; a payload of the other type throws
     * ClassCastException in run().
     */
    public final Object d;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall$1, Callback callback, Object obj, int i) {
        this.a = i;
        this.b = executorCallbackCall$1;
        this.c = callback;
        this.d = obj;
    }

    // Variant 0 delivers a response, any other variant delivers a failure.
    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.b, this.c, (Response) this.d);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.b, this.c, (Throwable) this.d);
                return;
        }
    }
}
