/*
 * Serializes a Profile to a JSONObject and reads one back from a JSON string. The four known keys
 * fill dedicated fields, and every other key is kept as a trait.
 */
package com.welbeto.data.mapper

import com.welbeto.domain.data.Date
import com.welbeto.domain.data.Gender
import com.welbeto.domain.data.Profile
import org.json.JSONObject

private const val nameKey = "name"
private const val genderKey = "gender"
private const val birthdayKey = "birthday"
private const val emailKey = "email"

fun Profile.toJson(): JSONObject {
    val obj = JSONObject()
    // Only string, number and boolean traits are written; other values are silently dropped.
    traits.forEach { (key, value) ->
        when (value) {
            is String, is Number, is Boolean -> obj.put(key, value)
        }
    }
    // Known fields are put after the traits, so they overwrite any trait with the same key; putOpt
    // skips null values.
    obj.putOpt(nameKey, name)
    obj.putOpt(genderKey, gender?.toWireValue())
    obj.putOpt(birthdayKey, birthday?.formatBirthday())
    obj.putOpt(emailKey, email)
    return obj
}

fun fromJson(json: String): Profile {
    val obj = JSONObject(json)

    val keys = obj.keys()

    var name: String? = null
    var gender: Gender? = null
    var birthday: Date? = null
    var email: String? = null

    val traits = mutableMapOf<String, Any>()
    while (keys.hasNext()) {
        // Other keys keep whatever org.json holds, including nested objects and arrays, so a
        // parsed profile can hold traits that toJson would drop.
        when (val key = keys.next()) {
            nameKey -> name = obj.optString(key)
            genderKey -> gender = obj.optString(key)?.let { fromWireValue(it) }
            // A birthday that fails to parse leaves birthday null and posts an error event.
            birthdayKey -> birthday = parseBirthday(obj.optString(key))
            emailKey -> email = obj.optString(key)
            else -> obj.get(key).let { value -> traits[key] = value }
        }
    }
    return Profile(
        null,
        name = name,
        gender = gender,
        birthday = birthday,
        email = email,
        traits = traits
    )
}
