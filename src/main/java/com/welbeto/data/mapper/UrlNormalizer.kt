/*
 * Normalizes a URL string by parsing it as a URI and then as a URL, returning null for null or
 * unusable input.
 */
package com.welbeto.data.mapper

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException

/**
 * A relative URI such as "example.com/path" parses, but toURL rejects it with
 * IllegalArgumentException. A URI with an unknown scheme fails with MalformedURLException. Both
 * cases return null.
 */
fun normalize(url: String?): String? = try {
    url?.let { URI(it).toURL().toString() }
} catch (e: URISyntaxException) {
    null
} catch (e: MalformedURLException) {
    null
} catch (e: IllegalArgumentException) {
    null
}
