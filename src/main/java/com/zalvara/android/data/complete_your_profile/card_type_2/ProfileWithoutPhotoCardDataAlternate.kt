package com.zalvara.android.data.complete_your_profile.card_type_2

import items.ListItem

/** The other form of the add-a-photo card. */
object ProfileWithoutPhotoCardDataAlternate : ListItem
