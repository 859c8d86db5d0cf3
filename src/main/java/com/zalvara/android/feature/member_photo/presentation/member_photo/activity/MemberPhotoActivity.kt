/*
 * Hosts MemberPhotoFragment in a container built in code and passes it the launching intent's
 * extras, or an empty bundle when there are none. The fragment is added only on first creation;
 * after recreation the fragment manager restores it. intent builds the launch intent from
 * key-value pairs with bundleOf, which throws for a value type a Bundle cannot hold.
 */
package com.zalvara.android.feature.member_photo.presentation.member_photo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.odiashaadi.android.R
import com.zalvara.android.feature.member_photo.presentation.member_photo.fragment.MemberPhotoFragment
import com.zalvara.android.ui.matches.revamp.BaseActivity

/** Hosts the member's photos, its extras as the fragment's arguments; the registration's photo step ends here with its result. */
class MemberPhotoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same container id each time, so a fragment restored after recreation goes back into it.
        val frame = FrameLayout(this).apply { id = R.id.member_photo_container }
        setContentView(frame)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(frame.id, MemberPhotoFragment.newInstance(intent.extras ?: Bundle())).commit()
        }
    }

    companion object {
        fun intent(context: Context, vararg args: Pair<String, Any?>) = Intent(context, MemberPhotoActivity::class.java).putExtras(bundleOf(*args))
    }
}
