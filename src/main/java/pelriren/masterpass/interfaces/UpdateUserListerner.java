package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

/**
 * Interface definition for a callback to be invoked when a user update is answered. The callback can return a
 * {@link ServiceResult} asking for a further step, or a {@link ServiceError}/ {@link InternalError}.
 */
public interface UpdateUserListerner {
    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);

    void onServiceResult(ServiceResult result);
}
