package com.welbeto.data.analytics

import com.welbeto.data.util.LibraryVersions

/**
 * Read once from LibraryVersions when this object is first initialized, then never reassigned.
 */
object TrackerDefaults {
    val version: String = LibraryVersions.coreVersion

    val name: String = LibraryVersions.helperVersion

    val platform: String = LibraryVersions.artifactName
}
