package pelriren.masterpass;

import android.content.Context;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.GetCardsListener;
import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.management.CheckMasterPassTask;
import pelriren.masterpass.management.GetCardsTask;
import pelriren.masterpass.management.LinkCardToClientTask;
import pelriren.masterpass.management.MasterPassManager;
import pelriren.masterpass.management.ResendOtpTask;
import pelriren.masterpass.management.TransactionListenerAdapter;
import pelriren.masterpass.management.ValidateTransactionTask;
import pelriren.masterpass.util.InternalErrorCodes;

import tls.ClientException;

/**
 * Entry point that builds one MasterPassManager per instance for the given context and the user's phone number.
 */
public class MasterPassServices {
    public final MasterPassManager masterPassManager;

    public MasterPassServices(Context context, String msisdn) {
        this.masterPassManager = new MasterPassManager(context, msisdn);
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
            if (e instanceof ClientException) {
                internalError.setErrorCode(InternalErrorCodes.E001.getName());
                // TLS failures use code E001 and keep their own message unless it is null or
                // empty.
                internalError.setErrorDesc(e.getMessage() != null && !e.getMessage().isEmpty() ? e.getMessage() : InternalErrorCodes.E001.getValue());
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

    /**
     * Checks on a new thread whether the user has a MasterPass account and whether it is linked to this merchant.
     */
    public final void checkMasterPass(String token, String referenceNo, CheckMasterPassListener checkMasterPassListener) {
        new Thread(new CheckMasterPassTask(masterPassManager, token, referenceNo, checkMasterPassListener)).start();
    }

    /**
     * Lists the cards of the user's MasterPass account on a new thread.
     */
    public final void getCards(String token, String referenceNo, GetCardsListener getCardsListener) {
        new Thread(new GetCardsTask(masterPassManager, token, referenceNo, getCardsListener)).start();
    }

    /**
     * Links the user's MasterPass account to this merchant on a new thread.
     */
    public final void linkCardToClient(String token, String referenceNo, LinkCardToClientListener linkCardToClientListener) {
        new Thread(new LinkCardToClientTask(masterPassManager, token, referenceNo, linkCardToClientListener)).start();
    }

    /**
     * Sends the OTP of the pending transaction again, on a new thread.
     */
    public final void resendOtp(String referenceNo, ResendOtpListener resendOtpListener) {
        new Thread(new ResendOtpTask(masterPassManager, referenceNo, resendOtpListener)).start();
    }
}
