// Stand-in for the Talkable SDK's TalkableCallback (com.github.talkable:android-sdk is not served).
package com.talkable.sdk.interfaces

/** The answer of a Talkable request; either method may run off the main thread. */
interface TalkableCallback<T, E : Exception> {
    fun onSuccess(result: T)
    fun onError(error: E)
}
