/*
 * Tracks whether the device has a usable internet connection and reports when one comes back. Init
 * reads the current active network once to seed connectionState, then registers a callback for
 * networks with the INTERNET capability. The callback keeps two synchronized sets up to date, and
 * updateConnectionState recomputes the state from availableNetworks. That recompute emits on
 * restoredEvents when the state goes from false to true. onAvailable only adds to a set, so the
 * state flips only on a capability change or a loss.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.Collections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class InternetManager(context: Context) {

    /** Networks currently considered connected */
    val availableNetworks = Collections.synchronizedSet(mutableSetOf<Network>())
    /** Networks that have been seen with both INTERNET and VALIDATED capabilities */
    private val validatedNetworks = Collections.synchronizedSet(mutableSetOf<Network>())

    private val mutableConnectionState: MutableStateFlow<Boolean>
    val connectionState: StateFlow<Boolean>

    /**
     * With no collectors, tryEmit drops the value. The one-slot buffer lets tryEmit succeed
     * without suspending while a collector is busy; if that slot is still full, the event is lost.
     */
    private val restoredEventsImpl = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits once when connection transitions: Disconnected → Connected */
    val restoredEvents: SharedFlow<Unit> = restoredEventsImpl.asSharedFlow()

    init {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val active = cm.activeNetwork
        val caps = active?.let { cm.getNetworkCapabilities(it) }
        // The seed is true only when there is an active network whose capabilities include both
        // INTERNET and VALIDATED; a null network or null capabilities gives false.
        val isActive = active != null
                && caps != null
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        mutableConnectionState = MutableStateFlow(isActive)
        connectionState = mutableConnectionState.asStateFlow()

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The request filters only on INTERNET, so validation is checked separately in
        // onCapabilitiesChanged.
        cm.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Fires when network becomes available. Just mark as available.
                availableNetworks.add(network)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                // A network counts as usable only with both capabilities; it goes into
                // validatedNetworks so that a later loss of either one can be recognised.
                if (hasInternet && isValidated) {
                    // Network is fully ready
                    validatedNetworks.add(network)
                    availableNetworks.add(network)
                    updateConnectionState()
                } else if (validatedNetworks.contains(network)) {
                    // A previously validated network lost internet or validation
                    availableNetworks.remove(network)
                    updateConnectionState()
                }
            }

            override fun onLost(network: Network) {
                // Network loses connectivity
                availableNetworks.remove(network)
                // The network is dropped from both sets, so if it reappears it must validate again
                // before a drop of its capabilities removes it.
                validatedNetworks.remove(network)
                updateConnectionState()
            }
        })
    }

    private fun updateConnectionState() {
        // The old value is read before it is overwritten, so the transition can be detected.
        // Example: state false and the set becomes {n} gives an emit. When a second network
        // validates afterwards, wasDown is false, so there is no emit.
        val wasDown = !mutableConnectionState.value
        val nowUp = availableNetworks.isNotEmpty()
        mutableConnectionState.value = nowUp
        if (nowUp && wasDown) {
            restoredEventsImpl.tryEmit(Unit)
        }
    }

    /**
     * This is a snapshot of the same value connectionState carries.
     */
    val isConnected: Boolean get() = mutableConnectionState.value
}
