/*
 * Declares an empty class with no state or behavior of its own.
 */
package com.welbeto.data.redemption3

class RedemptionHolder {
}
