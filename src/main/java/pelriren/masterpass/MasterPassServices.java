package pelriren.masterpass;

import android.content.Context;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.management.MasterPassManager;
import pelriren.masterpass.management.TransactionListenerAdapter;
import pelriren.masterpass.management.ValidateTransactionTask;
import pelriren.masterpass.util.InternalErrorCodes;

import tls.TlsException;

/**
 * Entry point that builds one MasterPassManager per instance for the given context and client id.
 */
public class MasterPassServices {
    public final MasterPassManager masterPassManager;

    public MasterPassServices(Context context, String tpClientId) {
        this.masterPassManager = new MasterPassManager(context, tpClientId);
    }

    /**
     * Runs the 3D transaction validation in the given web view.
     *
     * @param masterPassWebView web view that performs the validation
     * @param validateTransaction3DListener receives the result, or an internal error if the validation cannot start
     */
    public final void validateTransaction(MasterPassWebView masterPassWebView, ValidateTransaction3DListener validateTransaction3DListener) {
        // Any exception while starting the validation is turned into an internal error and given
        // to the listener instead of being thrown.
        try {
            masterPassWebView.validateTransaction(new TransactionListenerAdapter(validateTransaction3DListener));
        } catch (Exception e) {
            pelriren.masterpass.response.InternalError internalError = new pelriren.masterpass.response.InternalError();
            if (e instanceof TlsException) {
                internalError.setErrorCode(InternalErrorCodes.E001.getName());
                // TLS failures use code E001 and keep their own message unless it is empty; a null
                // message would throw here.
                internalError.setErrorDesc(!e.getMessage().isEmpty() ? e.getMessage() : InternalErrorCodes.E001.getValue());
            } else {
                // Every other failure uses the generic E000 code and text.
                internalError.setErrorCode(InternalErrorCodes.E000.getName());
                internalError.setErrorDesc(InternalErrorCodes.E000.getValue());
            }

            // The listener is told before the stack trace is printed, so it hears of the failure
            // even if printing fails.
            validateTransaction3DListener.onInternalError(internalError);
            e.printStackTrace();
        }
    }

    /**
     * Validates the OTP entered in the field against the reference of the pending transaction, on a new thread.
     */
    public final void validateTransaction(MasterPassEditText validationCode, String referenceNo, ValidateTransactionListener validateTransactionListener) {
        new Thread(new ValidateTransactionTask(masterPassManager, validationCode, validateTransactionListener, referenceNo)).start();
    }
}
