// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: a
// FrameLayout that inflates its layout into itself and binds it with the binding class B.
package com.shaaditech.helpers.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.lang.reflect.ParameterizedType

abstract class BaseFrameLayout<B : Any>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract val layoutId: Int

    @Suppress("PropertyName")
    open val TAG: String get() = javaClass.simpleName

    @Suppress("UNCHECKED_CAST", "LeakingThis")
    val binding: B = run {
        val root = LayoutInflater.from(context).inflate(layoutId, this, true)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        type.getMethod("bind", View::class.java).invoke(null, (root as FrameLayout).getChildAt(0)) as B
    }
}
