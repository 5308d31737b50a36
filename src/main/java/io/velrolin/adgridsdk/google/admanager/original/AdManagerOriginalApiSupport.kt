/*
 * Supplies the banner display call by forwarding every argument unchanged to the
 * createBannerAdUnit extension, which builds the Ad Manager view and the Prebid unit. Callers who
 * reach it through the interface type get that interface's default arguments.
 */
package io.velrolin.adgridsdk.google.admanager.original

import ad.display.createBannerAdUnit
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import base.AdApiBase
import com.google.android.gms.ads.AdSize
import org.prebid.mobile.BannerAdUnit

class AdManagerOriginalApiSupport(context: Context) : AdApiBase(context) {
    // For banner view
    override fun displayAdViewOn(
        activity: Activity,
        adUnitId: String,
        prebidConfigId: String,
        adSize: AdSize,
        adWrapperView: ViewGroup,
        additionalAdSizes: List<AdSize>?,
        extras: HashMap<String, String>?,
        adRefreshRateInMillis: Int
    ): BannerAdUnit = createBannerAdUnit(
            activity, adUnitId, prebidConfigId, adSize,
            adWrapperView, additionalAdSizes, extras, adRefreshRateInMillis
    )
}
