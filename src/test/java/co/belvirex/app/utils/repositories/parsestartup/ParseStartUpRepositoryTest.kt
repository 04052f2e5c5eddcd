/*
 * Tests ParseStartUpRepository against a Parse server through the Parse SDK. Each test grants
 * network permissions, builds the repository, and initializes Parse with the application id and
 * server address from string resources. ParseTestSupport.destroyParse undoes that initialization
 * afterwards so the next test can initialize again. The tests read the default application with
 * its settings, store a push token on the current installation, and expect an unknown application
 * id to fail with OBJECT_NOT_FOUND.
 */
package co.belvirex.app.utils.repositories.parsestartup

import android.Manifest
import android.app.Application
import co.belvirex.app.R
import co.belvirex.app.models.settings.integrations.Integration
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.dataSources.parsestartup.ParseStartUpDataSource
import com.google.gson.Gson
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start-up steps that reach Parse, through the real Parse SDK against the Parse stand-in
 * server that the test run starts (values/parse.xml points the app at it).
 */
@RunWith(RobolectricTestRunner::class)
class ParseStartUpRepositoryTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: ParseStartUpRepository

    @Before
    fun initializeParse() {
        // The permissions are granted before initializing. Without ACCESS_NETWORK_STATE, the
        // command cache Parse makes gets no connectivity notifier, which destroyParse then has to
        // patch.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        repository = ParseStartUpRepository(application, ParseStartUpDataSource(), AnalyticsHelper)
        repository.initializeParse(
            application.getString(R.string.parse_application_id),
            application.getString(R.string.parse_server)
        )
    }

    @After
    fun destroyParse() {
        ParseTestSupport.destroyParse()
    }

    @Test
    fun fetchApplicationReadsTheDefaultAppWithItsSettings() = runBlocking<Unit> {
        // The default app id also comes from resources, so these expectations match whatever
        // record the server holds under it.
        val app = repository.fetchApplication(application.getString(R.string.default_app_id))

        assertEquals("sampleshop", app.shopifyStore)
        val settings = app.settings!!
        // The blocks are expected in the server's order: the first multi-block is Home, and its
        // last block is a webview.
        assertEquals(listOf("Home", "Collections"), settings.multiBlocks.orEmpty().map { it.name })
        assertEquals("webview", settings.multiBlocks!!.first().blocks.last().type)
        assertEquals(20, settings.pdpBlocks!!.first().blocks!!.size)
        assertEquals(true, settings.themeOptions?.enableMultiCurrency)
        // The integrations are parsed with a Gson the caller supplies. The test needs the one
        // named kustomer to be enabled.
        val kustomer: Integration = settings.getIntegrations(Gson()).first { it.name == "kustomer" }
        assertTrue(kustomer.enabled)
    }

    @Test
    fun uploadRegistrationTokenStoresTheTokenOnThisInstallation() = runBlocking<Unit> {
        repository.uploadRegistrationToken("sample-us", "token-upload-1")

        val objectId = ParseInstallation.getCurrentInstallation().objectId
        // Reading the installation back by objectId fetches the server's copy, so the assertions
        // check what was saved, not the local object.
        val stored = ParseQuery.getQuery<ParseObject>("_Installation").get(objectId)
        assertEquals("token-upload-1", stored.getString("deviceToken"))
        assertEquals("sample-us", stored.getString("appId"))
        // The test does not pass "gcm"; the repository is expected to set it.
        assertEquals("gcm", stored.getString("pushType"))
    }

    @Test
    fun fetchApplicationOfAnUnknownAppFailsWithObjectNotFound() = runBlocking<Unit> {
        // fail throws an AssertionError rather than a ParseException, so it is not swallowed by
        // the catch below.
        try {
            repository.fetchApplication("no-such-app")
            fail("an unknown app id must fail")
        } catch (e: ParseException) {
            assertEquals(ParseException.OBJECT_NOT_FOUND, e.code)
        }
    }
}
