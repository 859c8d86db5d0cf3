/*
 * Maps layout ids to their binding classes so that DataBindingUtil can bind an inflated view. The
 * single-view lookup builds the matching binding, layouts with several root views get no binding,
 * and only the contextual photo layout's tag resolves back to a layout id.
 */
package androidx.databinding

import android.view.View
import com.odiashaadi.android.R
import databinding.ActivityResetPasswordBinding
import databinding.ActivityShowHqProfileBinding
import databinding.LayoutContextualPhotoBinding
import com.zalvara.android.databinding.ViewZalvaraLiveEventCardWidgetBinding
import wb.ActivitySearchBinding

/** The app's data-binding mapper: each layout that DataBindingUtil inflates, with its hand-written binding. */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Any layout not listed gives null, meaning this mapper has no binding for it.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_reset_password -> ActivityResetPasswordBinding(view)
        R.layout.activity_search -> ActivitySearchBinding(view)
        R.layout.activity_show_hq_profile -> ActivityShowHqProfileBinding(view)
        R.layout.layout_contextual_photo -> LayoutContextualPhotoBinding(component, view)
        // This binding is built through its static bind method rather than a constructor.
        R.layout.view_zalvara_live_event_card_widget -> ViewZalvaraLiveEventCardWidgetBinding.bind(view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    /**
     * Any other tag, null included, maps to 0, meaning no layout.
     */
    override fun getLayoutId(tag: String?) = if (tag == "layout/layout_contextual_photo_0") R.layout.layout_contextual_photo else 0
    override fun convertBrIdToString(id: Int): String? = null
}
