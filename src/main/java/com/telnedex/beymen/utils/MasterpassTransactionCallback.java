/*
 * Caller's hooks for the transaction flow: onError for failures, onStatusReceived with the user's
 * account status and cards (null for NOT_LINKED and NO_ACCOUNT), and onValidated with a validation
 * result.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.results.ValidateTransactionResult;

import java.util.ArrayList;

public interface MasterpassTransactionCallback {
    void onError();

    void onStatusReceived(MasterPassManager.MasterpassUserStatus masterpassUserStatus, ArrayList arrayList);

    void onValidated(ValidateTransactionResult validateTransactionResult);
}
