/*
 * Renders a tappable load-more card for PremiumCarousalLoadMoreData items in a list of
 * AdapterItem, and binds no data to it. Each view holder gets a PagingRepository injected when it
 * is created. On a tap, the holder asks that repository for page 1 of the matches profile type. It
 * opens MatchesActivity2 in featured mode only if that page comes back with a non-blank page key.
 * The context given to the delegate is cast to an activity twice: once to get the inflater and
 * once to start the screen.
 */
package app.matches.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterItem
import app.di.AppInjector
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.odiashaadi.android.R
import com.zalvara.android.ui.matches.revamp.MatchesActivity2
import com.zalvara.android.ui.matches.revamp.data.premiumCarousal.PremiumCarousalLoadMoreData
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import javax.inject.Inject
import paging.PagingRepository

class PremiumLoadMoreDelegate(private val context: Context) :
    AdapterDelegate<List<AdapterItem>>() {

    /**
     * The cast throws ClassCastException unless the delegate is built with an AppCompatActivity,
     * so a plain application context cannot be passed in.
     */
    private val layoutInflater = (context as AppCompatActivity).layoutInflater

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Takes only the load-more marker item; every other item type is left to the other
        // delegates registered on the adapter.
        return items[position] is PremiumCarousalLoadMoreData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_premium_card_load_more, parent, false)
        return LoadMoreViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The load-more card has no data to bind.
    }


    inner class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Inject
        lateinit var pageRepo: PagingRepository

        init {
            // Injection has to run before any tap, because pageRepo is lateinit and reading it
            // uninjected throws UninitializedPropertyAccessException.
            AppInjector.injector().injectLoadMoreViewHolder(this)
            itemView.setOnClickListener {
                // The page result is read directly inside the click handler, so whatever fetchPage
                // returns at tap time decides whether navigation happens; a null result ends the
                // tap silently.
                val result = pageRepo.fetchPage(
                    ProfileTypeConstants.matches,
                    1
                )
                // Opens the listing only when the first matches page has a non-blank page key.
                result?.let { data ->
                    data.pageKey?.takeIf { it.isNotBlank() }?.let {
                        openMatchesScreen()
                    }
                }


            }
        }

        fun openMatchesScreen() {
            // Uses the outer delegate's context, so the result of the started screen comes back to
            // that activity's onActivityResult with request code 2023.
            val intent = Intent(context, MatchesActivity2::class.java)
            intent.putExtra("profile_type", ProfileTypeConstants.featured.toString())
            intent.putExtra("from_listing", true)
            (context as Activity).startActivityForResult(intent, 2023)


        }
    }
}
