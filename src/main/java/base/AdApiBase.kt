package base

import android.content.Context
import io.velrolin.adgridsdk.IAdApi

/**
 * Base of the support APIs, each built with the context from initialize. Subclasses implement
 * displayAdViewOn.
 */
abstract class AdApiBase(context: Context) : IAdApi
