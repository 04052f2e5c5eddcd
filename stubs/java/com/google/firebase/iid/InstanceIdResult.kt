// Stand-in for Firebase's InstanceIdResult (the Firebase SDK needs Google Play services).
package com.google.firebase.iid

/** This app install's instance id and its registration token. */
class InstanceIdResult(val id: String, val token: String)
