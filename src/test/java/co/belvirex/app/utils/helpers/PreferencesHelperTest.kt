/*
 * Checks PreferencesHelper, a global object over the app's stored preferences that initPreference
 * points at the application before each test. Values written through its properties and setters
 * must survive a second initPreference, which reads the stored file again as a new start would.
 * logout clears the customer token and the device-identified flag but keeps the push registration
 * token. The isExpired extension treats a null token as expired.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.app.models.user.UserToken
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.models.user.isExpired
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesHelperTest {

    @Before
    fun setUp() {
        PreferencesHelper.initPreference(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedValuesAreReadBackAfterANewStart() {
        // Holds only for fresh preferences; under Robolectric each test starts with new
        // preferences, so the default is true here.
        assertTrue(PreferencesHelper.isFirstLaunch)
        PreferencesHelper.isFirstLaunch = false
        PreferencesHelper.currency = "CAD"
        PreferencesHelper.appId = "app-1"
        PreferencesHelper.setRegistrationToken("fcm-token")
        // The whole checkout object, including its payment type, is stored and compared by
        // equality after the reload; setting it to null afterwards removes it.
        PreferencesHelper.localCheckout = LocalCheckout("checkout-7", PaymentType.KLARNA)

        // A new process reads the same file.
        PreferencesHelper.initPreference(RuntimeEnvironment.getApplication())

        assertFalse(PreferencesHelper.isFirstLaunch)
        assertEquals("CAD", PreferencesHelper.currency)
        assertEquals("app-1", PreferencesHelper.appId)
        assertEquals("fcm-token", PreferencesHelper.getRegistrationToken())
        assertEquals(LocalCheckout("checkout-7", PaymentType.KLARNA), PreferencesHelper.localCheckout)

        PreferencesHelper.localCheckout = null
        assertNull(PreferencesHelper.localCheckout)
    }

    @Test
    fun logoutForgetsTheCustomerButNotTheDevice() {
        // The expiry is an epoch-millisecond time one minute ahead, so the token is not expired
        // before logout.
        PreferencesHelper.userToken = UserToken("access", System.currentTimeMillis() + 60_000)
        PreferencesHelper.hasIdentifiedUserToDevice = true
        PreferencesHelper.setRegistrationToken("fcm-token")
        assertFalse(PreferencesHelper.userToken.isExpired())

        PreferencesHelper.logout()

        assertNull(PreferencesHelper.userToken)
        assertTrue(PreferencesHelper.userToken.isExpired())
        assertFalse(PreferencesHelper.hasIdentifiedUserToDevice)
        assertEquals("fcm-token", PreferencesHelper.getRegistrationToken())
    }

    @Test
    fun aTokenPastItsTimeIsExpired() {
        // A time one millisecond in the past is already expired, yet the access token stays
        // readable, so expiry does not remove the stored token.
        PreferencesHelper.userToken = UserToken("access", System.currentTimeMillis() - 1)
        assertEquals("access", PreferencesHelper.userToken?.accessToken)
        assertTrue(PreferencesHelper.userToken.isExpired())
    }
}
