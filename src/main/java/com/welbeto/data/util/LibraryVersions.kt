/*
 * Holds fixed version and artifact name strings as constants.
 */
package com.welbeto.data.util

object LibraryVersions {
    val coreVersion: String = "2.0.0"
    val artifactName: String = "kotlin-android"
    val libraryVersion: String = "1.0.11"
    val helperVersion: String = "1.0.6"
}
