// Stand-in for the Prebid Mobile SDK, which no registry here serves. There is no Prebid Server
// here: nothing goes on the network and no demand returns bids.
package org.prebid.mobile

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

object PrebidMobile {
    var accountId: String? = null
        private set
    var host: Host? = null
        private set
    var statusEndpoint: String? = null
        private set
    var sharesGeoLocation = false
        private set

    fun setPrebidServerAccountId(accountId: String?) {
        this.accountId = accountId
    }

    fun setPrebidServerHost(host: Host) {
        this.host = host
    }

    fun setCustomStatusEndpoint(url: String) {
        statusEndpoint = url
    }

    fun setShareGeoLocation(share: Boolean) {
        sharesGeoLocation = share
    }

    /** Completes on the main thread once this call has returned, with what is set by then. */
    fun initializeSdk(context: Context, listener: SdkInitializationListener?) {
        Handler(Looper.getMainLooper()).post {
            val missing = listOfNotNull(
                "account id".takeIf { accountId.isNullOrEmpty() },
                "server host".takeIf { host == null }
            )
            val status = if (missing.isEmpty()) InitializationStatus.SUCCEEDED
            else InitializationStatus.FAILED.apply { description = "Missing " + missing.joinToString() }
            listener?.onInitializationComplete(status)
        }
    }
}

class Host private constructor(val url: String) {
    companion object {
        fun createCustomHost(url: String) = Host(url)
    }
}

enum class ResultCode { NO_BIDS }

fun interface OnCompleteListener {
    fun onComplete(resultCode: ResultCode)
}

class BannerParameters {
    var api: List<Signals.Api>? = null
}

class Signals {
    enum class Api { MRAID_3, OMID_1 }
}

class BannerAdUnit(val configId: String, val width: Int, val height: Int) {
    var autoRefreshSeconds = 0
        private set
    val extData = mutableMapOf<String, String>()
    var parameters: BannerParameters? = null
        private set
    val additionalSizes = mutableListOf<Pair<Int, Int>>()
    var fetchedRequest: Any? = null
        private set

    fun setAutoRefreshInterval(seconds: Int) {
        autoRefreshSeconds = seconds
    }

    fun addExtData(key: String, value: String) {
        extData[key] = value
    }

    fun setBannerParameters(parameters: BannerParameters) {
        this.parameters = parameters
    }

    fun addAdditionalSize(width: Int, height: Int) {
        additionalSizes.add(width to height)
    }

    /** Leaves the request as it was and completes with no bids, on the main thread once this call has returned. */
    fun fetchDemand(request: Any, listener: OnCompleteListener) {
        fetchedRequest = request
        Handler(Looper.getMainLooper()).post { listener.onComplete(ResultCode.NO_BIDS) }
    }
}
