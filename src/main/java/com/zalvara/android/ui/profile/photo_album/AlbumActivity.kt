package com.zalvara.android.ui.profile.photo_album

import androidx.appcompat.app.AppCompatActivity

/** A profile's photo album (the card's bundle and is_from_my_matches_swipe); its own code is not in this code base. */
class AlbumActivity : AppCompatActivity()
