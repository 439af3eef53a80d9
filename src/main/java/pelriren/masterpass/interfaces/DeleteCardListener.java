package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;

/**
 * Interface definition for a callback to be invoked when a delete card result is received. Also the callback can return a {@link ServiceError}/ {@link InternalError}.
 */
public interface DeleteCardListener {
    /**
     * Implement this method for receiving successful response from the service.
     *
     * @param result A {@link DeleteCardResult} object.
     */
    void onDeleteCardSuccess(
            DeleteCardResult result);

    /**
     * Service error handling. Implement this method for receiving service errors.
     *
     * @param error: The service error.
     */
    void onServiceError(ServiceError error);

    /**
     * Internal error handling. Implement this method for receiving internal errors.
     *
     * @param error: The internal error.
     */
    void onInternalError(InternalError error);
}
