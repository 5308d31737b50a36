/*
 * Builds a Prebid banner ad unit paired with a Google Ad Manager banner view inside a
 * caller-supplied wrapper. The view is created and attached first, then the Prebid unit is
 * configured with its refresh interval, extra data, MRAID 3 and OMID 1 API signals and additional
 * sizes. Demand is fetched last, and the view loads only from that fetch's callback. Once an ad
 * loads, the view's size is replaced by the measured size of the Prebid creative.
 */
package ad.display

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.velrolin.adgridsdk.google.admanager.original.AdManagerOriginalApiSupport
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.Signals
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

fun AdManagerOriginalApiSupport.createBannerAdUnit(
    activity: Activity,
    adUnitId: String,
    prebidConfigId: String,
    adSize: AdSize,
    adWrapperView: ViewGroup,
    additionalAdSizes: List<AdSize>?,
    extras: HashMap<String, String>?,
    adRefreshRateInMillis: Int
): BannerAdUnit {
    val adManagerAdView = AdManagerAdView(activity).apply {
        this.adUnitId = adUnitId
        setAdSizes(adSize)
        // This listener runs on each successful load, so refreshed ads are re-measured too.
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                // Resize the view to the size of the Prebid creative
                AdViewUtils.findPrebidCreativeSize(
                    this@apply,
                    object : AdViewUtils.PbFindSizeListener {
                        override fun success(width: Int, height: Int) {
                            // Swaps the declared size for the creative's size, for example 300x250
                            // when a 300x250 creative serves in a wider slot.
                            setAdSizes(AdSize(width, height))
                        }

                        override fun failure(error: PbFindSizeError) {}
                    })
            }
        }
    }
    // The view joins the wrapper before any ad loads, so the wrapper shows nothing until the load
    // completes.
    adWrapperView.addView(adManagerAdView)

    val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()

    val adUnit = BannerAdUnit(
        prebidConfigId,
        adSize.width,
        adSize.height
    ).apply {
        // Integer division turns milliseconds into whole seconds: 30000 becomes 30 and 1500
        // becomes 1.
        setAutoRefreshInterval(adRefreshRateInMillis / 1000)
        extras?.forEach { (key, value) -> addExtData(key, value) }
        setBannerParameters(BannerParameters().apply {
            api = listOf(Signals.Api.MRAID_3, Signals.Api.OMID_1)
        })

        additionalAdSizes?.let {
            if (it.isNotEmpty()) {
                for (size in it)
                    addAdditionalSize(size.width, size.height)
            }
        }
    }

    // The same adRequest is passed to fetchDemand and then loaded in its completion callback, so
    // Prebid runs before the Ad Manager request.
    adUnit.fetchDemand(adRequest) {
        adManagerAdView.loadAd(adRequest)
    }

    return adUnit
}
