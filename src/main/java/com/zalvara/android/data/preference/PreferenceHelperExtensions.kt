/*
 * Maps the stored gender to an enum: "male" in any case gives MALE, and everything else, even an
 * empty value, gives FEMALE. The JvmNames give Java distinct method names.
 */
package com.zalvara.android.data.preference

import com.zalvara.android.ui.profile.detail.data.GenderEnum

/** The member's gender as stored ("male" or "female"). */
fun IPreferenceHelper.getGender(): GenderEnum = if (memberInfo.gender.equals("male", true)) GenderEnum.MALE else GenderEnum.FEMALE

val IPreferenceHelper.gender: GenderEnum @JvmName("genderOf") get() = getGender()

@JvmName("genderOfHelper")
fun getGender(helper: IPreferenceHelper): GenderEnum = helper.getGender()
