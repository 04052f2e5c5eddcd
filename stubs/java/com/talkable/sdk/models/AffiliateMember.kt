// Stand-in for the Talkable SDK's AffiliateMember (com.github.talkable:android-sdk is not served).
package com.talkable.sdk.models

/** The advocate an offer is made for, known by email. */
class AffiliateMember(val email: String?)
