package com.zalvara.android.data.complete_your_profile.card_type_1

import items.ListItem

/** The card that asks a member without a photo to add one. */
object ProfileWithoutPhotoCardData : ListItem
