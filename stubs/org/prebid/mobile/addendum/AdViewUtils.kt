// Stand-in for the Prebid Mobile SDK's ad view helpers. No stand-in renders a Prebid creative, so
// none is ever found and the view keeps its size.
package org.prebid.mobile.addendum

import android.view.View

class PbFindSizeError(val description: String)

object AdViewUtils {
    interface PbFindSizeListener {
        fun success(width: Int, height: Int)
        fun failure(error: PbFindSizeError)
    }

    fun findPrebidCreativeSize(view: View, listener: PbFindSizeListener) {
        listener.failure(PbFindSizeError("No Prebid creative in the view"))
    }
}
