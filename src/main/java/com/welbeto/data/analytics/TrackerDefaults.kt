package com.welbeto.data.analytics

import com.welbeto.data.util.LibraryVersions

/**
 * Read once from LibraryVersions when this file is first initialized, then never reassigned.
 */
val version: String = LibraryVersions.coreVersion

val name: String = LibraryVersions.helperVersion

val platform: String = LibraryVersions.artifactName
