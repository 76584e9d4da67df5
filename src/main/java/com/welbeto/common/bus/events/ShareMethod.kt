/*
 * Lists fixed share channels, with Unknown as a separate final constant.
 */
package com.welbeto.common.bus.events

enum class ShareMethod {
    Facebook,
    Twitter,
    Email,
    SMS,
    Copy,
    Unknown
}
