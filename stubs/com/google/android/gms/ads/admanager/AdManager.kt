// Stand-in for the Google Mobile Ads SDK's Ad Manager classes. There is no ad server here, so
// every load is filled.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}

class AdManagerAdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var adSizes: List<AdSize> = emptyList()
        private set
    var loadedRequest: AdManagerAdRequest? = null
        private set

    fun setAdSizes(vararg sizes: AdSize) {
        adSizes = sizes.toList()
    }

    /** Tells adListener that the ad loaded, on the main thread once this call has returned. */
    fun loadAd(request: AdManagerAdRequest) {
        loadedRequest = request
        Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
    }
}
