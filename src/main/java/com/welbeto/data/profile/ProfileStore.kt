/*
 * Empty marker interface shared by the local and remote profile stores.
 */
package com.welbeto.data.profile

interface ProfileStore {
}
