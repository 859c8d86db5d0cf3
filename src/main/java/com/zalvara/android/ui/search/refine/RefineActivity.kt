package com.zalvara.android.ui.search.refine

import androidx.appcompat.app.AppCompatActivity

/** The refine (filter) screen (extras pg_searchresults_id, profile_type; result 123 when applied); its own code is not in this code base. */
class RefineActivity : AppCompatActivity()
