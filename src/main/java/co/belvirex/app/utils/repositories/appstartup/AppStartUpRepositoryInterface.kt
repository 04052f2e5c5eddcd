package co.belvirex.app.utils.repositories.appstartup

import kotlinx.coroutines.CoroutineScope

interface AppStartUpRepositoryInterface {

    suspend fun initialize(coroutineScope: CoroutineScope)
}
