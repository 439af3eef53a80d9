/*
 * Picks the certificate pins the app's network clients use by trying several sources in turn until
 * one passes a live probe of the main base URL. resolvePins tries stored JSON from client
 * preferences, then the built-in host map, then a JSON document fetched from the pin address, then
 * a Firebase Remote Config key. Each candidate becomes an OkHttp CertificatePinner and goes to
 * validatePins. A passing probe publishes the pinner in activePinner, sets pinsValidated and runs
 * a save callback, so the next start can begin from the stored JSON. Both flags are volatile and
 * resolution is synchronized, so callers on other threads see one result.
 */
package com.telnedex.beymen.data.remote.ssl

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * SSL Certificate Pinning — Uygulama genelinde SSL pin yönetim merkezi.
 *
 * Source priority (ilk başarılı olan kullanılır):
 *   1. LOCAL  — Yerel olarak kaydedilmiş pin listesi
 *   2. HARDCODED — Uygulamaya gömülü sertifika SPKI pin'leri
 *   3. AZURE  — Azure Blob Storage'dan JSON
 *   4. FIREBASE — Firebase Remote Config
 */
object SslPinManager {

    private const val TAG = "SslPinManager"

    /**
     * Created on first use and shared by local parsing, remote parsing and saving.
     */
    private val gson by lazy { Gson() }

    /**
     * Null until a probe accepts a pinner. Only validatePins writes it, while other code reads it
     * directly, which is why it is volatile.
     */
    @JvmField
    @Volatile
    var activePinner: CertificatePinner? = null

    /**
     * Set only when a probe completed with the pins in place. A probe that hit a network error
     * leaves it false, so the next resolvePins call tries again.
     */
    @JvmField
    @Volatile
    var pinsValidated = false

    /**
     * Plain (pinsiz) OkHttp client — pin kaynak isteklerini yapmak için.
     */
    private val plainHttpClient: OkHttpClient by lazy {
        // Has no certificate pinner, so the pin sources can be downloaded before any pins are
        // known. Its 15-second timeouts are longer than the probe's 10.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Pinleri sırayla yerel, gömülü, Azure ve Firebase kaynaklarından çözer.
     */
    @Synchronized
    fun resolvePins(): Boolean {
        // Once pins are validated, later calls return at once without touching the network or
        // preferences.
        if (pinsValidated) return true

        Log.d(TAG, "Starting SSL pin resolution…")

        // Stored pins are tried first. On success they are only logged and not saved again, since
        // the JSON is already in preferences.
        if (tryLocalPins()) return true

        Log.d(TAG, "Trying hardcoded pins…")
        // Pins every host in the built-in map, test and production alike, although the probe only
        // exercises the host that the main base URL names.
        val hardcodedPinner = buildPinnerFromMap(hardcodedPins)
        val hardcodedValid = validatePins(hardcodedPinner) {
            // On success the built-in pins are written to preferences, so the next run takes the
            // local path.
            savePinsLocally(hardcodedPins)
        }
        if (hardcodedValid) return true
        Log.w(TAG, "Hardcoded pins failed.")

        // Remote sources run only when both local and built-in pins fail. Firebase is reached only
        // if the first remote source also fails.
        if (tryRemotePinsWithRetry("Azure") { fetchPinsFromAzure() }) return true
        if (tryRemotePinsWithRetry("Firebase") { fetchPinsFromFirebase() }) return true

        Log.e(TAG, "ALL SSL PIN SOURCES FAILED!")
        // False means this call applied no pinner; activePinner keeps whatever an earlier call
        // set.
        return false
    }

    // ── Private Helpers ──────────────────────────────────────────────────

    private fun tryLocalPins(): Boolean {
        // Missing, blank, unparsable or unmatched stored JSON all collapse to null here, and the
        // method returns false so resolution falls through to the built-in pins.
        val localPins = try {
            val localJson = BeymenApplication.getClientPreferences().getString("ssl_pins_json")
            if (!localJson.isNullOrBlank()) {
                val localResponse: SslPinResponse? = gson.fromJson(localJson, SslPinResponse::class.java)
                localResponse?.let { extractPins(it) }
            } else null
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to parse local pins", t)
            null
        } ?: return false
        Log.d(TAG, "Local pins found, validating…")
        val localPinner = buildPinner(localPins)
        return validatePins(localPinner) { Log.d(TAG, "Local pins validated.") }
    }

    /**
     * Fetches once, then probes the same pinner up to two times. An unreachable probe counts as
     * success on the first attempt, so the second try only follows a TLS or other rejected probe.
     */
    private fun tryRemotePinsWithRetry(name: String, fetcher: () -> PinFetchResult?): Boolean {
        Log.d(TAG, "Fetching pins from $name…")
        val result = fetcher()
        if (result == null) {
            Log.w(TAG, "$name returned null/empty.")
            return false
        }
        val pinner = buildPinner(result.pins)
        repeat(2) { attempt ->
            Log.d(TAG, "$name attempt ${attempt + 1}/2")
            val success = validatePins(pinner) {
                try {
                    if (result.rawJson != null) {
                        // The fetched text is stored verbatim, so the next start parses it through
                        // tryLocalPins.
                        BeymenApplication.getClientPreferences().putString("ssl_pins_json", result.rawJson)
                        Log.d(TAG, "Raw JSON saved to local.")
                    } else {
                        val env = if ("prodBeymen".contains("sit", ignoreCase = true)) "test" else "prod"
                        val hosts = getHosts(env)
                        val pinsMap = hosts.associateWith { hostName ->
                            result.pins.map { it.sha256Pin }
                        }
                        savePinsLocally(pinsMap)
                    }
                } catch (t: Throwable) {
                    Log.w(TAG, "Failed to save pins to local", t)
                }
            }
            if (success) return true
        }
        Log.w(TAG, "$name pins failed after 2 attempts.")
        return false
    }

    private fun buildPinner(pins: List<CertificatePin>): CertificatePinner {
        // The fixed literal never contains "sit", so env always resolves to "prod" and the pinner
        // covers only the single production host from getHosts.
        val env = if ("prodBeymen".contains("sit", ignoreCase = true)) "test" else "prod"
        val hosts = getHosts(env)
        val builder = CertificatePinner.Builder()
        hosts.forEach { host ->
            pins.forEach { pin ->
                builder.add(host, pin.sha256Pin)
            }
        }
        return builder.build()
    }

    /**
     * Unlike buildPinner, this takes host names from the map itself. A host with an empty list
     * adds nothing.
     */
    fun buildPinnerFromMap(hostnamePinsMap: Map<String, List<String>>): CertificatePinner {
        val builder = CertificatePinner.Builder()
        hostnamePinsMap.forEach { (host, pins) ->
            pins.forEach { pin ->
                builder.add(host, pin)
            }
        }
        return builder.build()
    }

    /**
     * Pin cevabından marka ve ortam (test/prod) için pinleri çıkarır.
     */
    private fun extractPins(response: SslPinResponse): List<CertificatePin>? {
        // Names are compared with underscores removed and case ignored, so a name that differs
        // only in those ways still matches. Only when no name matches is the package name used.
        val brand = "beymen"

        // Önce brand ile ara, yoksa packageName ile ara
        val matchedConfig = response.apps.find { app ->
            app.name.replace("_", "").equals(brand.replace("_", ""), ignoreCase = true)
        } ?: response.apps.find { it.packageName == "com.telnedex.beymen" }

        if (matchedConfig == null) {
            Log.w(TAG, "No config found for brand=$brand or package=com.telnedex.beymen")
            return null
        }

        val env = if ("prodBeymen".contains("sit", ignoreCase = true)) "test" else "prod"

        // Only the list for the resolved environment is read; the other list is ignored even if it
        // is filled.
        val pins = if (env == "test") matchedConfig.certificatePins.testPins
        else matchedConfig.certificatePins.prodPins

        // An empty list returns null rather than an empty pinner, so callers treat it like a
        // missing source.
        if (pins.isEmpty()) {
            Log.w(TAG, "Pin list empty for brand=$brand env=$env")
            return null
        }
        Log.d(TAG, "Found ${pins.size} pins for ${matchedConfig.name} ($env)")
        return pins
    }

    /**
     * Pinleri yerel depoya JSON olarak kaydeder.
     */
    private fun savePinsLocally(hostnamePinsMap: Map<String, List<String>>) {
        try {
            val env = if ("prodBeymen".contains("sit", ignoreCase = true)) "test" else "prod"
            // Host names are dropped and all pins are merged into one list. For example, the
            // built-in map's six hosts give ten entries, with duplicates kept, all stored in the
            // production list.
            val spkiPins = hostnamePinsMap.values.flatten().map { CertificatePin(sha256Pin = it) }

            val pinsByEnv = if (env == "test") {
                CertificatePinsByEnv(testPins = spkiPins, prodPins = emptyList())
            } else {
                CertificatePinsByEnv(testPins = emptyList(), prodPins = spkiPins)
            }

            val appConfig = AppSslConfig(certificatePins = pinsByEnv)
            val response = SslPinResponse(apps = listOf(appConfig))
            val json = gson.toJson(response)
            BeymenApplication.getClientPreferences().putString("ssl_pins_json", json)
            Log.d(TAG, "Pins saved to local (hardcoded source).")
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to save pins to local", t)
        }
    }

    /**
     * rawJson keeps the source text so it can be cached unchanged.
     */
    private data class PinFetchResult(
        val pins: List<CertificatePin>,
        val rawJson: String?,
    )

    /**
     * With no argument, env uses the same literal check as elsewhere. Each environment maps to
     * exactly one host.
     */
    private fun getHosts(env: String? = null): List<String> {
        val currentEnv = env ?: if ("prodBeymen".contains("sit", ignoreCase = true)) "test" else "prod"
        return if (currentEnv == "test") {
            listOf("test.shop.example")
        } else {
            listOf("www.shop.example")
        }
    }

    /**
     * Keyed by host name. buildPinnerFromMap turns it into a pinner, and savePinsLocally stores it
     * when it passes.
     */
    val hardcodedPins = mapOf(
        "www.shop.example" to listOf(
            "sha256/OhrKrhlYl0Hxe3ZtiwpnsAzU/6HIQKVO2VXAHKKIHR8="
        ),
        "www.club.example" to listOf(
            "sha256/86fLIetopQLDNxFZ0uMI66Xpl1pFgLlHHn9v6kT0i4I=",
            "sha256/Hq6EZq6muujuRFpgCLUYYYWHkzDZb2BQnuAVTByTPMM=",
            "sha256/rocx3ISn7ALVyvm8Jg9Zu+KVpj3XU7SYxTRqrtSyS4E="
        ),
        "www.cosmetics.example" to listOf(
            "sha256/eUdGMDTsn8Y4nUsGeApw8ppiCgxzQaLltitFvPu257w="
        ),
        "test.club.example" to listOf(
            "sha256/JdFERRONSeokpPRwHKoZgZPPGO+7YwoMHGHoe1BAq3c=",
            "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=",
            "sha256/rocx3ISn7ALVyvm8Jg9Zu+KVpj3XU7SYxTRqrtSyS4E="
        ),
        "test.shop.example" to listOf(
            "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU="
        ),
        "test.cosmetics.example" to listOf(
            "sha256/MmrW2604jUWOCC+KQujkEE3OV+S2zJcQYiyNMEi9YUI="
        )
    )

    private fun validatePins(
        pinner: CertificatePinner,
        onSuccess: () -> Unit,
    ): Boolean {
        try {
            // A fresh client is built for each probe, so the candidate pinner is checked apart
            // from activePinner.
            val validationClient = OkHttpClient.Builder()
                .certificatePinner(pinner)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()

            // A HEAD request fetches headers only, and use closes the response.
            val probeRequest = Request.Builder()
                .url(BeymenApplication.getMainBaseUrl())
                .head()
                .build()

            validationClient.newCall(probeRequest).execute().use { /* just validates */ }
        } catch (e: SSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException, which OkHttp raises on a pin mismatch, and
            // SSLHandshakeException both extend IOException. They must be caught first, or a pin
            // failure would land in the network-error branch and be accepted.
            Log.w(TAG, "Pin validation failed: ${e.message}")
            return false
        } catch (e: SSLHandshakeException) {
            Log.w(TAG, "SSL handshake failed: ${e.message}")
            return false
        } catch (e: IOException) {
            // Probe could not reach the server: apply the pins for this session only,
            // without marking them validated or persisting them.
            Log.w(TAG, "Network error during probe (pins applied unverified): ${e.message}")
            activePinner = pinner
            return true
        } catch (e: Exception) {
            // Anything else, such as an IllegalArgumentException from a malformed base URL,
            // rejects the pins.
            Log.w(TAG, "Unexpected error during probe: ${e.message}")
            return false
        }
        // Reached whenever any HTTP response arrived, whatever its status code, because the
        // completed TLS handshake is what shows the pins matched.
        activePinner = pinner
        pinsValidated = true
        // The callback runs after the flags are set and only on this path, so pins applied without
        // verification are never persisted.
        onSuccess()
        return true
    }

    private fun fetchPinsFromAzure(): PinFetchResult? {
        return try {
            val url = BeymenApplication.getSslPinsAddress()
            val request = Request.Builder().url(url).get().build()
            val response = plainHttpClient.newCall(request).execute()
            // A non-2xx response is closed and treated as no pins.
            if (!response.isSuccessful) {
                Log.w(TAG, "Azure returned HTTP ${response.code}")
                response.close()
                return null
            }
            // A null body, JSON null or no matching app config each give null, and the retry
            // helper then reports failure without probing.
            val body = response.body?.string() ?: return null
            val json = gson.fromJson(body, SslPinResponse::class.java) ?: return null
            val pins = extractPins(json) ?: return null
            PinFetchResult(pins = pins, rawJson = body)
        } catch (t: Throwable) {
            Log.w(TAG, "Azure fetch failed", t)
            null
        }
    }

    private fun fetchPinsFromFirebase(): PinFetchResult? {
        return try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            try {
                val fetchTask = remoteConfig.fetchAndActivate()
                // Tasks.await blocks the caller for up to 30 seconds and throws on the main
                // thread. Any failure or timeout is only logged, and the key is then read from the
                // values already active.
                Tasks.await(fetchTask, 30, TimeUnit.SECONDS)
                Log.d(TAG, "Firebase fetchAndActivate completed successfully.")
            } catch (e: Throwable) {
                Log.w(TAG, "Firebase fetchAndActivate failed: ${e.message}")
            }

            val jsonString = remoteConfig.getString("and_ssl_pins")
            Log.d(TAG, "Firebase key 'and_ssl_pins' length=${jsonString.length} blank=${jsonString.isBlank()}")
            if (jsonString.isBlank()) {
                Log.w(TAG, "Firebase key 'and_ssl_pins' is empty — Firebase Console'da tanımlı mı?")
                return null
            }

            val pinResponse = gson.fromJson(jsonString, SslPinResponse::class.java) ?: return null
            val validPins = extractPins(pinResponse) ?: return null
            PinFetchResult(pins = validPins, rawJson = jsonString)
        } catch (t: Throwable) {
            Log.e(TAG, "Firebase fetch failed with exception", t)
            null
        }
    }
}
