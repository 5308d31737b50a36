/*
 * Declares the banner display call that the SDK's getter hands out. Only the first five arguments
 * are required: additional sizes and extras default to null, and the refresh rate defaults to
 * 30000 milliseconds, which the implementation turns into a 30-second Prebid auto-refresh.
 */
package io.velrolin.adgridsdk

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import org.prebid.mobile.BannerAdUnit

interface IAdApi {
    /**
     * Displays ad from google ad manager.
     *
     * Ex)
     *
     * velroLinSDK.displayAdViewOn(
     *             this,
     *             AD_UNIT_ID,
     *             PREBID_CONFIG_ID,
     *             getAdSize(),
     *             adViewWrapper,
     *             null,
     *             null,
     *             30000)
     */
    fun displayAdViewOn(
        activity: Activity,
        adUnitId: String,
        prebidConfigId: String,
        adSize: AdSize,
        adWrapperView: ViewGroup,
        additionalAdSizes: List<AdSize>? = null,
        extras: HashMap<String, String>? = null,
        adRefreshRateInMillis: Int = 30000,
    ): BannerAdUnit

}
