/*
 * Maps the app a share intent went to onto a ShareMethod and forwards share events to the
 * analytics dispatcher. Classification matches the chosen component's class name and package name
 * against fixed lists. The object at the end repeats the top-level functions for callers that use
 * the object form.
 */
package com.welbeto.ui.util

import android.content.ComponentName
import android.content.Context
import android.provider.Telephony
import com.welbeto.common.bus.events.ShareMethod
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory

private val facebookPackages = arrayOf(
    "com.facebook.katana", "com.facebook.orca"
)
private const val twitterPackage = "com.twitter.android"
private val emailPackages = arrayOf(
    "com.samsung.android.email.provider",
    "com.microsoft.office.outlook",
    "com.google.android.gm",
    "com.google.android.apps.inbox"
)
/**
 * Matched anywhere in the class name, not only at its end, because classifyShareMethod uses
 * contains.
 */
private const val clipboardActivitySuffix = ".drive.clipboard.SendTextToClipboardActivity"

fun resolveShareMethod(
    componentName: ComponentName,
    context: Context
): ShareMethod {
    return classifyShareMethod(componentName, context)
}

fun shareForLocations(
    businessId: String,
    locationIds: Array<String>,
    shareMethod: ShareMethod
) {
    trackLocationsShare(businessId, locationIds, shareMethod)
}

fun shareOffer(
    offerId: String,
    businessId: String,
    locationId: String?,
    shareMethod: ShareMethod
) {
    trackOfferShare(offerId, businessId, locationId, shareMethod)
}

private fun trackLocationsShare(
    businessId: String,
    locationIds: Array<String>,
    shareMethod: ShareMethod
) {
    AnalyticsDispatcherFactory.share().shareBusiness(businessId, locationIds, shareMethod)
}

private fun trackOfferShare(
    offerId: String,
    businessId: String,
    locationId: String?,
    shareMethod: ShareMethod
) {
    AnalyticsDispatcherFactory.share().shareOfferAtLocation(offerId, businessId, locationId, shareMethod)
}

/**
 * Case-insensitive; a null packageName, as when no default SMS app exists, never matches, so such
 * targets fall through to Unknown.
 */
private fun ComponentName.isPackage(packageName: String?): Boolean {
    return this.packageName.equals(packageName, ignoreCase = true)
}

private fun ComponentName.isAnyPackage(packageNames: Array<String>) =
    packageNames.any { packageName ->
        isPackage(packageName)
    }

/**
 * The first matching branch wins; the clipboard check comes first, so a clipboard activity is
 * classed as Copy whatever package hosts it. Example: a component in com.google.android.gm with an
 * ordinary class name matches emailPackages and yields Email.
 */
private fun classifyShareMethod(componentName: ComponentName, context: Context) =
    when {
        componentName.className.contains(clipboardActivitySuffix) -> ShareMethod.Copy
        componentName.isPackage(twitterPackage) -> ShareMethod.Twitter
        componentName.isAnyPackage(facebookPackages) -> ShareMethod.Facebook
        componentName.isAnyPackage(emailPackages) -> ShareMethod.Email
        // The default SMS app is looked up on each call, so it follows the user's current choice.
        componentName.isPackage(Telephony.Sms.getDefaultSmsPackage(context)) -> ShareMethod.SMS
        else -> ShareMethod.Unknown
    }

/**
 * The share helpers above in the form that callers use: ShareMethodResolver.resolveShareMethod(...).
 */
object ShareMethodResolver {
    fun resolveShareMethod(componentName: ComponentName, context: Context) =
        com.welbeto.ui.util.resolveShareMethod(componentName, context)

    fun shareForLocations(businessId: String, locationIds: Array<String>, shareMethod: ShareMethod) =
        com.welbeto.ui.util.shareForLocations(businessId, locationIds, shareMethod)

    fun shareOffer(offerId: String, businessId: String, locationId: String?, shareMethod: ShareMethod) =
        com.welbeto.ui.util.shareOffer(offerId, businessId, locationId, shareMethod)
}
