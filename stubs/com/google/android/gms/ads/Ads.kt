// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}
}

class AdSize(val width: Int, val height: Int)
