/*
 * Two genders and a parser for incoming strings; renaming MALE changes what the parser matches.
 */
package com.zalvara.android.ui.profile.detail.data

enum class GenderEnum {
    MALE, FEMALE;

    companion object {
        /** "male" in any case is MALE; any other value, null included, is FEMALE. */
        @JvmStatic
        fun getEnum(gender: String?): GenderEnum = if (gender.equals(MALE.name, ignoreCase = true)) MALE else FEMALE
    }
}
