package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterCardResult;

/**
 * Interface definition for a callback to be invoked when a register card result is received. Also the callback can return a {@link ServiceError}/ {@link InternalError}.
 */
public interface RegisterCardListener {
    /**
     * Implement this method for receiving successful response from the service.
     *
     * @param result: A {@link ServiceResult} object to explain result of the service request.
     */
    void onServiceResult(ServiceResult result);

    /**
     * Implement this method for receiving successful response from the service.
     *
     * @param result: A {@link RegisterCardResult} object to explain result of the service request.
     */
    void onRegisterCardSuccess(RegisterCardResult result);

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
