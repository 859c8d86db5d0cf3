// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: a
// bottom sheet that inflates its layout and binds it with the binding class B (its static bind(View)).
package com.shaaditech.helpers.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialogFragment<B : Any> : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    private lateinit var bound: B

    fun getBinding(): B = bound

    val binding: B @JvmName("binding") get() = bound

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        bound = type.getMethod("bind", View::class.java).invoke(null, root) as B
        return root
    }
}
