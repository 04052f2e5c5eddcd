/*
 * Maps a Parse cloud function reply to callbacks. A Parse error fails with that error, and only a
 * Boolean true "success" entry succeeds. A null map, a missing key or the string "true" fails with
 * a generic exception.
 */
package co.belvirex.app.account.utils.datasources

import com.parse.FunctionCallback
import com.parse.ParseException

internal class IdentifyUserToDeviceCallback(
    private val failure: (Throwable) -> Unit,
    private val success: (Unit) -> Unit
) : FunctionCallback<Map<String, Any>> {

    override fun done(map: Map<String, Any>?, e: ParseException?) {
        when {
            e != null -> failure.invoke(e)
            map?.get("success") as? Boolean == true -> success.invoke(Unit)
            else -> failure.invoke(Exception("Failed to identify user to device"))
        }
    }
}
