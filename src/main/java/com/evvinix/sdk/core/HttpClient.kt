/*
 * Sends GET and POST calls to the configured base URL on the IO dispatcher and turns every outcome
 * into an ApiResult instead of throwing. Both methods share one lazily built OkHttpClient. A 2xx
 * reply becomes Success with the body text. Any other status becomes an ApiException carrying the
 * code. An IOException becomes a NetworkException with a message from describeError, and any other
 * Exception becomes a NetworkException too. Messages go through Logger, and the body-level logging
 * interceptor is added only when config.enableLogging is set.
 */
package com.evvinix.sdk.core

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HTTP client for API requests
 * Uses OkHttp for networking
 */
internal class HttpClient(private val config: EvvinixConfig) {

    /**
     * Built on first use and then reused by get and post. All three timeouts take the same
     * timeoutSeconds, so the default of 30 gives 30 seconds each for connect, read and write.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.timeoutSeconds, TimeUnit.SECONDS)

        // Only add logging interceptor if logging is enabled
        if (config.enableLogging) {
            // Level.BODY sends request and reply headers and full bodies to Logger.debug, which
            // prints them only while Logger.enabled is true.
            builder.addInterceptor(HttpLoggingInterceptor { message -> Logger.debug(message) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }

        builder.build()
    }

    /**
     * Performs a GET request
     */
    suspend fun get(params: Map<String, String>): ApiResult<String> = withContext(Dispatchers.IO) {
        // The path is fixed, so every GET goes to baseUrl plus this path and callers supply only
        // query parameters.
        val endpoint = "/server/sdk/events"
        val urlBuilder = StringBuilder("${config.baseUrl}$endpoint")

        // With an empty map no "?" is added, and the URL is just baseUrl plus the path.
        if (params.isNotEmpty()) {
            urlBuilder.append("?")
            // Keys are joined as given and values are URL encoded, so {"a":"1","b":"2"}
            // yields "?a=1&b=2".
            params.entries.joinTo(urlBuilder, "&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        }

        val url = urlBuilder.toString()

        try {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            Logger.debug("Making GET request to: $url")

            // execute() blocks the thread until a reply arrives or a timeout fires, which is why
            // the method body runs inside withContext(Dispatchers.IO).
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                // A successful reply with no body yields an empty string, not an error.
                val responseBody = response.body?.string() ?: ""
                Logger.debug("Response: $responseBody")
                ApiResult.Success(responseBody)
            } else {
                // The error body text goes into the ApiException message, and "Unknown error" is
                // used when there is no body.
                val errorMessage = response.body?.string() ?: "Unknown error"
                Logger.error("API Error ${response.code}: $errorMessage")
                ApiResult.Error(
                    EvvinixException.ApiException(
                        response.code,
                        "API request failed: $errorMessage"
                    )
                )
            }
        } catch (e: IOException) {
            // IOException covers DNS, refused-connection, timeout and TLS failures, and
            // describeError chooses the message by subtype.
            val errorDetails = describeError(e, url)
            Logger.error("Network error: $errorDetails", e)
            ApiResult.Error(EvvinixException.NetworkException(errorDetails, e))
        } catch (e: Exception) {
            // Other exceptions, such as Request.Builder rejecting a malformed URL, are still
            // wrapped as NetworkException, so the caller gets an Error result rather than a throw.
            val errorDetails = "Unexpected error: ${e.javaClass.simpleName} - ${e.message}"
            Logger.error("Unexpected error: $errorDetails", e)
            ApiResult.Error(EvvinixException.NetworkException(errorDetails, e))
        }
    }

    /**
     * Performs a POST request
     */
    suspend fun post(endpoint: String, body: String): ApiResult<String> = withContext(Dispatchers.IO) {
        val url = "${config.baseUrl}$endpoint"
        try {
            // The body string is sent as JSON as given, without checking that it parses.
            val requestBody = body.toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .build()

            Logger.debug("Making POST request to: $url")
            Logger.debug("Request body: $body")

            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val responseBody = response.body?.string() ?: ""
                Logger.debug("Response (${response.code}): $responseBody")

                // Handle different success status codes
                when (response.code) {
                    200 -> ApiResult.Success(responseBody)
                    // A 204 reply is mapped to Success with an empty string, so an empty payload
                    // signals no content instead of an error.
                    204 -> {
                        Logger.debug("HTTP 204: No ads available")
                        ApiResult.Success("")
                    }
                    else -> ApiResult.Success(responseBody)
                }
            } else {
                val errorMessage = response.body?.string() ?: "Unknown error"
                Logger.error("API Error ${response.code}: $errorMessage")
                ApiResult.Error(
                    EvvinixException.ApiException(
                        response.code,
                        "API request failed: $errorMessage"
                    )
                )
            }
        } catch (e: IOException) {
            val errorDetails = describeError(e, url)
            Logger.error("Network error: $errorDetails", e)
            ApiResult.Error(EvvinixException.NetworkException(errorDetails, e))
        } catch (e: Exception) {
            val errorDetails = "Unexpected error: ${e.javaClass.simpleName} - ${e.message}"
            Logger.error("Unexpected error: $errorDetails", e)
            ApiResult.Error(EvvinixException.NetworkException(errorDetails, e))
        }
    }

    /**
     * Provides detailed error descriptions for common network issues
     */
    private fun describeError(error: IOException, url: String): String {
        // The checks run in order, and the first matching subtype wins. Any other IOException gets
        // the generic message. The timeout text quotes config.timeoutSeconds, not the time
        // actually elapsed.
        return when {
            error is UnknownHostException ->
                "DNS resolution failed for '${error.message}'. Check internet connection and hostname: ${config.hostname}. Verify the hostname is correct and accessible."
            error is ConnectException ->
                "Connection refused to $url. The server may be down, unreachable, or the port may be blocked. Check if the server is running and accessible."
            error is SocketTimeoutException ->
                "Request timeout after ${config.timeoutSeconds} seconds to $url. The server is taking too long to respond. Try increasing timeout or check server performance."
            error is SSLException ->
                "SSL/TLS error connecting to $url: ${error.message}. This could be due to certificate issues, unsupported protocols, or network security policies."
            else ->
                "Network error connecting to $url: ${error.javaClass.simpleName} - ${error.message}. Check internet connection, firewall settings, and server availability."
        }
    }
}
