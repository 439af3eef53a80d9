/*
 * Sends ad analytics events in the background. Each call launches its own coroutine that collects
 * the repository's result flow for that event, so callers get no feedback on success or failure.
 */
package com.telnedex.beymen.v2.analytics

import com.telnedex.beymen.v2.data.repository.EvvinixAdsRepository
import com.telnedex.beymen.v2.data.repository.EvvinixAdsRepositoryImpl
import com.telnedex.beymen.v2.data.service.EvvinixEvent
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Takes the concrete implementation because sendEvent exists only there, not on
 * EvvinixAdsRepository.
 */
class EvvinixManager @Inject constructor(repository: EvvinixAdsRepositoryImpl) {
    /**
     * Held as the interface type, so sendEvent has to cast it back to the concrete class.
     */
    private val repository: EvvinixAdsRepository = repository
    /**
     * This manager owns the scope, and no lifecycle is tied to it. Launched sends run on the
     * Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    fun sendEvent(event: EvvinixEvent){
        scope.launch {
            (repository as EvvinixAdsRepositoryImpl).sendEvent(event).collectLatest{response ->
                // All result states are currently ignored
                when(response){
                    is NetworkResult.OnSuccess -> {
                    }
                    is NetworkResult.OnError -> {
                    }
                    is NetworkResult.OnLoading -> {
                    }

                }
            }
        }
    }
}
