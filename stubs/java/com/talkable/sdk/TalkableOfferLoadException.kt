// Stand-in for the Talkable SDK's TalkableOfferLoadException (com.github.talkable:android-sdk is not served).
package com.talkable.sdk

/** Why an offer could not be loaded. */
class TalkableOfferLoadException(message: String) : Exception(message)
