/*
 * Robolectric tests of VelroLinSDK's start-up and banner path. initialize configures the shared
 * PrebidMobile object once and reports its status later on the main thread. The support API exists
 * only after that. displayAdViewOn adds an AdManagerAdView to the wrapper, sets up a BannerAdUnit,
 * and loads the view only after the demand fetch completes. The Prebid and ads classes post their
 * callbacks to the main looper, so each test drains it to let them run.
 */
package io.velrolin.adgridsdk

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.velrolin.adgridsdk.google.admanager.original.AdManagerOriginalApiSupport
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.Signals
import org.prebid.mobile.api.data.InitializationStatus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VelroLinSDKTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val sdk = VelroLinSDK()

    /**
     * Callbacks posted to the main looper run only when this drains it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun initializeSetsUpPrebidOnceAndReportsItsStatus() {
        val statuses = mutableListOf<InitializationStatus>()
        sdk.initialize(activity, "account-1") { statuses.add(it) }
        // The second call is ignored: its account is not applied and its listener must never run.
        sdk.initialize(activity, "account-2") { fail("second listener called") }

        assertEquals("account-1", PrebidMobile.accountId)
        assertEquals("https://prebid.example/openrtb2/auction", PrebidMobile.host?.url)
        assertEquals("https://prebid.example/status", PrebidMobile.statusEndpoint)
        assertTrue(PrebidMobile.sharesGeoLocation)
        // No status arrives synchronously, because initializeSdk posts it.
        assertTrue(statuses.isEmpty())
        idle()
        assertEquals(listOf(InitializationStatus.SUCCEEDED), statuses)
    }

    @Test
    fun supportApiNeedsInitializeAndIsTheSameEveryTime() {
        // Before initialize, asking for the support API throws.
        val error = assertThrows(Exception::class.java) { sdk.getAdManagerOriginalApiSupport() }
        assertEquals("Call \"initialize\" method first!", error.message)

        sdk.initialize(activity, "account-1")
        val api = sdk.getAdManagerOriginalApiSupport()
        assertTrue(api is AdManagerOriginalApiSupport)
        assertSame(api, sdk.getAdManagerOriginalApiSupport())
    }

    @Test
    fun displayAdViewOnLoadsTheBannerAfterTheDemandFetch() {
        sdk.initialize(activity, "account-1")
        val wrapper = FrameLayout(activity)
        val size = AdSize(320, 50)
        val unit = sdk.getAdManagerOriginalApiSupport().displayAdViewOn(
            activity, "/unit", "config", size, wrapper,
            listOf(AdSize(300, 250)), hashMapOf("k" to "v"), 1500
        )

        val view = wrapper.getChildAt(0) as AdManagerAdView
        assertEquals(1, wrapper.childCount)
        assertEquals("/unit", view.adUnitId)
        assertEquals(listOf(size), view.adSizes)
        assertEquals("config", unit.configId)
        assertEquals(320 to 50, unit.width to unit.height)
        // The last argument, 1500, comes out as 1 second of auto-refresh.
        assertEquals(1, unit.autoRefreshSeconds)
        assertEquals(mapOf("k" to "v"), unit.extData)
        assertEquals(listOf(Signals.Api.MRAID_3, Signals.Api.OMID_1), unit.parameters?.api)
        assertEquals(listOf(300 to 250), unit.additionalSizes)
        // Nothing loads until fetchDemand's NO_BIDS callback has run.
        assertNull(view.loadedRequest)
        idle()
        // The request object given to fetchDemand is the same one the view loads.
        assertSame(unit.fetchedRequest, view.loadedRequest)
        assertNotNull(view.loadedRequest)
        // The view keeps its size because no Prebid creative is found in it.
        assertEquals(listOf(size), view.adSizes)
    }

    @Test
    fun displayAdViewOnDefaults() {
        sdk.initialize(activity, "account-1")
        val api = sdk.getAdManagerOriginalApiSupport()
        val unit = api.displayAdViewOn(activity, "/unit", "config", AdSize(320, 50), FrameLayout(activity))
        // Leaving out the optional arguments gives a 30-second refresh, no ext data and no
        // additional sizes.
        assertEquals(30, unit.autoRefreshSeconds)
        assertTrue(unit.extData.isEmpty())
        assertTrue(unit.additionalSizes.isEmpty())

        val empty = api.displayAdViewOn(activity, "/unit", "config", AdSize(320, 50), FrameLayout(activity), emptyList())
        assertTrue(empty.additionalSizes.isEmpty())
    }
}
