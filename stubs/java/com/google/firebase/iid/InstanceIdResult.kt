// Stand-in for Firebase's InstanceIdResult (the Firebase SDK needs Google Play services).
package com.google.firebase.iid

/** The registration token of this app install's instance id. */
class InstanceIdResult(val token: String)
