/*
 * Implements Transaction3DListener by keeping a ValidateTransaction3DListener that is set once in
 * the constructor in a public final field.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.Transaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;

public final class TransactionListenerAdapter implements Transaction3DListener {

    public final ValidateTransaction3DListener listener;

    public TransactionListenerAdapter(ValidateTransaction3DListener listener) {
        this.listener = listener;
    }
}
