package viewscope

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The scope of the lifecycle the view is shown in (the main scope when it has none). */
fun View.viewCoroutineScope(): CoroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
