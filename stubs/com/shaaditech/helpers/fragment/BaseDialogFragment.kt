// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: a
// DialogFragment that inflates its layout and binds it with the binding class B (its static bind(View)).
package com.shaaditech.helpers.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<B : Any> : DialogFragment() {

    abstract val TAG: String

    abstract fun getLayoutResId(): Int

    lateinit var binding: B
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutResId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = type.getMethod("bind", View::class.java).invoke(null, root) as B
        return root
    }

    fun log(message: String) = Log.d(TAG, message)
}
