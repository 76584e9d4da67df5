/*
 * Holds a serializable profile of optional identity fields and a free-form trait map, with custom
 * serializers for the birthday and for trait values. merge overlays another profile onto this one.
 * newBuilder seeds a Builder with the current values so callers can change fields and call build
 * to get a new Profile.
 */
package com.welbeto.domain.data

import com.welbeto.domain.data.serializer.AnySerializer
import com.welbeto.domain.data.serializer.DateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val externalId: String? = null,
    val name: String? = null,
    val email: String? = null,
    @Serializable(with = DateSerializer::class)
    val birthday: Date? = null,
    val gender: Gender? = null,
    val traits: Map<String, @Serializable(with = AnySerializer::class) Any> = mutableMapOf(),
) {
    /**
     * Non-null fields of the argument win and null ones keep this profile's value, except
     * externalId, which is always taken from the argument, even when null. Traits are combined key
     * by key with the argument winning, e.g. {a=1, b=2} merged with {b=3} gives {a=1, b=3}.
     */
    fun merge(profile: Profile): Profile {
        val mutableTraits = traits.toMutableMap()
        mutableTraits.putAll(profile.traits)
        return copy(
            externalId = profile.externalId,
            name = profile.name ?: this.name,
            email = profile.email ?: email,
            birthday = profile.birthday ?: birthday,
            gender = profile.gender ?: gender,
            traits = mutableTraits,
        )
    }

    fun newBuilder(): Builder = Builder(externalId).apply {
        birthday(birthday)
        name(name)
        email(email)
        birthday(birthday)
        gender(gender)
        traits(traits)
    }

    class Builder(val externalId: String?) {
        private var name: String? = null
        private var email: String? = null
        private var birthday: Date? = null
        private var gender: Gender? = null
        private val traits: MutableMap<String, Any> = mutableMapOf()

        private fun putTrait(name: String, value: Any) {
            this.traits[name] = value
        }

        fun birthday(birthday: Date?) = apply {
            this.birthday = birthday
        }

        fun build() = Profile(
            externalId = externalId,
            name = name,
            email = email,
            birthday = birthday,
            gender = gender,
            traits = traits,
        )

        fun email(email: String?) = apply {
            this.email = email
        }

        fun gender(gender: Gender?) = apply {
            this.gender = gender
        }

        fun name(name: String?) = apply {
            this.name = name
        }

        /**
         * The typed overloads limit single trait values to numbers, booleans and strings, while
         * traits() accepts any values and overwrites existing keys.
         */
        fun trait(name: String, value: Number) = apply {
            putTrait(name, value)
        }

        fun traits(traits: Map<String, Any>) = apply {
            this.traits.putAll(traits)
        }

        fun trait(name: String, value: Boolean) = apply {
            putTrait(name, value)
        }

        fun trait(name: String, value: String) = apply {
            putTrait(name, value)
        }
    }
}
