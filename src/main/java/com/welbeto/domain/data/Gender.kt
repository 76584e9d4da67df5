/*
 * Fixed set of four gender choices, including Other and PreferNotToSay.
 */
package com.welbeto.domain.data

enum class Gender {

    Male,
    Female,
    Other,
    PreferNotToSay,
}
