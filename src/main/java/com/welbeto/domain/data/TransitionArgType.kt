package com.welbeto.domain.data

/**
 *  The different types of parameters required for each type of transition.
 */
enum class TransitionArgType {
    /**
     * The transition takes no parameters at all, unlike Unknown, where the needed argument type
     * cannot be determined.
     */
    None,
    /**
     * Returns a latitude-longitude coordinate pair
     */
    GeoPoint,
    /**
     * Returns a latitude-longitude coordinate pair with accuracy data
     */
    GeoPointAccuracy,
    /**
     * Returns a latitude-longitude coordinate pair with accuracy and age data
     */
    GeoPointAge,
    /**
     * Returns a string "prompt reference" ID and string response value
     */
    Prompt,
    /**
     * Returns a string PIN and a boolean success value
     */
    PIN,
    /**
     * The arg type is unknown
     */
    Unknown
}
