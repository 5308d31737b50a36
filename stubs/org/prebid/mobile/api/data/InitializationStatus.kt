// Stand-in for the Prebid Mobile SDK's initialization status.
package org.prebid.mobile.api.data

enum class InitializationStatus {
    SUCCEEDED, FAILED;

    var description = ""
}
