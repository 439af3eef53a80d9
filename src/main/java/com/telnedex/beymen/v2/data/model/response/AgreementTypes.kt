/*
 * Names seven agreement kinds, each tied to a fixed hyphenated string.
 */
package com.telnedex.beymen.v2.data.model.response

/**
 * Each constant's type string differs from its name, so code that needs the hyphenated form has to
 * read type, not name.
 */
enum class AgreementTypes(val type: String) {
    MEMBERSHIP_AGREEMENT("membership-agreement"),
    EXPLICIT_CONSENT_AGREEMENT("explicit-consent-and-loyalty-program-agreement"),
    COMMERCIAL_ELECTRONIC_COMMUNICATION_CONSENT("commercial-electronic-communication-consent"),
    PERSONAL_DATA_PROCESSING_NOTICE("personal-data-processing-notice"),
    PRIVACY_NOTICE("privacy-notice"),
    CONTACT_PERMISSION_TEXT("contact-permission-text"),
    LOYALTY_AGREEMENT("loyalty-agreement")
}
