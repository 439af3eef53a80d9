package com.telnedex.beymen.utils;

/**
 * The agreement texts the web view opens: the basket's (pre-info note, sales agreement, privacy
 * notice) and an existing order's.
 */
public enum AgreementType {
    PRE_INFO,
    SALES_AGREEMENT,
    PRIVACY_NOTICE,
    PRE_INFO_NOTE_ORDER,
    SALES_AGREEMENT_ORDER,
    PRIVACY_NOTICE_ORDER
}
