/*
 * Holds one-time SDK state. initialize stores the context, account id and listener, points Prebid
 * at its auction host and status endpoint, and starts Prebid initialization. The getter then
 * creates one API object on first use and caches it. Calling the getter before initialize throws.
 */
package io.velrolin.adgridsdk

import android.content.Context
import android.util.Log
import io.velrolin.adgridsdk.google.admanager.original.AdManagerOriginalApiSupport
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

class VelroLinSDK : IVelroLinSDK {
    private lateinit var context: Context
    private var initialized = false
    private var adManagerApi: AdManagerOriginalApiSupport? = null
    private var initListener: SdkInitializationListener? = null

    private var accountId: String? = null
    private fun setupPrebid() {
        PrebidMobile.setPrebidServerAccountId(accountId)
        PrebidMobile.setPrebidServerHost(
            Host.createCustomHost(
                "https://prebid.example/openrtb2/auction"
            )
        )
        PrebidMobile.setCustomStatusEndpoint("https://prebid.example/status")
        // Initialization is asynchronous; the callback logs the status and forwards every outcome,
        // success or not, to the stored listener.
        PrebidMobile.initializeSdk(context) { status ->
            if (status == InitializationStatus.SUCCEEDED) {
                Log.d("VelroLinSDK", "SDK initialized successfully!")
            } else {
                Log.e("VelroLinSDK", "SDK initialization error: $status\n${status.description}")
            }
            initListener?.onInitializationComplete(status)
        }
        // Geolocation sharing is enabled after the initialization call starts, not in its
        // callback.
        PrebidMobile.setShareGeoLocation(true)
    }

    override fun getAdManagerOriginalApiSupport(): IAdApi {
        // Throws until initialize has run, because context is lateinit and unset before then.
        if (!initialized) {
            throw Exception("Call \"initialize\" method first!")
        } else {
            // Lazily creates the instance once; later calls return the same object.
            if (adManagerApi == null) {
                adManagerApi = AdManagerOriginalApiSupport(context)
            }
            return adManagerApi!!
        }
    }

    /**
     * Initialize SDK. Should be called before using any support API.
     *
     * Ex)
     *
     * velroLinSDK.initialize(
     *              this,
     *              ACCOUNT_ID
     *              )
     *
     * @param [context] Context passed to Prebid.
     * @param [accountId] Prebid server account id.
     * @param [initListener] A listener that's notified when Prebid initialization completes.
     */
    fun initialize(
        context: Context,
        accountId: String,
        initListener: SdkInitializationListener? = null
    ) {
        // Repeat calls return early, so any new context, account id or listener passed to them is
        // ignored.
        if (initialized) return
        this.context = context
        // The listener is stored before setupPrebid runs, so the initialization callback can read
        // it.
        this.initListener = initListener
        this.accountId = accountId
        setupPrebid()
        // Set once setup has started; it does not wait for or depend on the Prebid status.
        initialized = true
    }

    companion object
}
