package com.evvinix.sdk.core

/**
 * Exception hierarchy for Evvinix SDK errors
 */
sealed class EvvinixException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * Network-related errors (timeout, connectivity, etc.)
     */
    class NetworkException(message: String, cause: Throwable? = null) : EvvinixException(message, cause)

    /**
     * API errors (server returned error response)
     */
    class ApiException(val code: Int, message: String) : EvvinixException(message, null)

    /**
     * JSON parsing errors
     */
    class ParseException(message: String, cause: Throwable? = null) : EvvinixException(message, cause)

    /**
     * Configuration errors
     */
    class ConfigurationException(message: String, cause: Throwable? = null) : EvvinixException(message, cause)

    /**
     * Validation errors
     */
    class ValidationException(message: String) : EvvinixException(message, null)
}
