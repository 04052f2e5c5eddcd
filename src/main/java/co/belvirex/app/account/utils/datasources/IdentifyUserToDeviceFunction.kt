/*
 * Runs the cloud function in the background with the given params, and takes success and failure
 * callbacks as its arguments.
 */
package co.belvirex.app.account.utils.datasources

import com.parse.ParseCloud

internal class IdentifyUserToDeviceFunction(
    private val params: Map<String, Any>
) : ((Unit) -> Unit, (Throwable) -> Unit) -> Unit {

    override fun invoke(success: (Unit) -> Unit, failure: (Throwable) -> Unit) {
        // The callback takes failure before success, which is the reverse of this method's
        // parameter order.
        ParseCloud.callFunctionInBackground(
            "mobile_identifyUserToDevice",
            params,
            IdentifyUserToDeviceCallback(failure, success)
        )
    }

}
