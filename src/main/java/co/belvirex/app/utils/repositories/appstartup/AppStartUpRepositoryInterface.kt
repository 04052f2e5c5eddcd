package co.belvirex.app.utils.repositories.appstartup

import kotlinx.coroutines.CoroutineScope

interface AppStartUpRepositoryInterface {
    /**
     * Initializes every app component in order; concurrent steps run in the given scope.
     */
    suspend fun initialize(coroutineScope: CoroutineScope)
}
