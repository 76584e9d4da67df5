/*
 * Fixed set of eight flag constants, including an Other value.
 */
package com.welbeto.domain.data

enum class Flag {

    Exclusive,
    Limited,
    Featured,
    New,
    Hot,
    Locked,
    PunchCard,
    Other
}
