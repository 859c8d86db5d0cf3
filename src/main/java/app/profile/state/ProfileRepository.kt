/*
 * Contract for loading a profile, its section-listing variant and its contact details as
 * Resource-wrapped LiveData that carries status with the data. refreshProfile returns nothing to
 * its caller.
 */
package app.profile.state

import androidx.lifecycle.LiveData
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.decorators.DECORATOR
import com.zalvara.android.ui.profile.detail.data.ContactDetails
import com.zalvara.android.ui.profile.detail.data.Profile

interface ProfileRepository {
    fun getProfileDetails(profileId: String): LiveData<Resource<Profile>>
    fun getProfileDetailsForSectionListing(profileId: String): LiveData<Resource<Profile>>
    fun refreshProfile(profileId: String, decorator: DECORATOR)
    fun getContactDetails(profileId: String): LiveData<Resource<ContactDetails>>
}
