package com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.google.gson.Gson
import com.odiashaadi.android.R
import com.zalvara.android.ui.matches.revamp.BaseActivity
import memberphoto.MemberPhotoItem

class MemberPhotoFullScreenCarouselActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context, data: List<MemberPhotoItem>, position: Int) =
            Intent(context, MemberPhotoFullScreenCarouselActivity::class.java).apply {
                // The list travels as JSON under "data". The whole extras bundle goes to the
                // fragment, so these keys must match what it reads.
                putExtra("data", Gson().toJson(data))
                putExtra("position", position)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frameLayout = FrameLayout(this)
        // The fragment transaction needs a container with an id, the same one each time, so a
        // fragment restored after recreation goes back into it.
        frameLayout.setId(R.id.member_photo_carousel_container)
        setContentView(frameLayout)

        // After recreation the system restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // With no extras, the fragment gets an empty bundle.
                val extras = intent.extras ?: Bundle()
                add(frameLayout.id, MemberPhotoFullScreenCarouselFragment.newInstance(extras))
            }.commit()
        }
    }
}
