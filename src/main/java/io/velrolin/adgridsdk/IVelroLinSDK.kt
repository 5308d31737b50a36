package io.velrolin.adgridsdk

/**
 * The SDK as an app sees it. The support API is available once the SDK is initialized.
 */
interface IVelroLinSDK {
    fun getAdManagerOriginalApiSupport(): IAdApi
}
