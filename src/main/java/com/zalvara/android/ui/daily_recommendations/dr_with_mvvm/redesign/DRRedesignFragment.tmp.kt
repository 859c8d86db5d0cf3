package com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign
class DRRedesignFragment : androidx.fragment.app.Fragment()
