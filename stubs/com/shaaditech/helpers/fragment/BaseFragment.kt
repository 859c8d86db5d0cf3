// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: a
// Fragment that inflates its layout and binds it with the binding class B (its static bind(View)).
package com.shaaditech.helpers.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : Any> : Fragment() {

    open fun getTAG(): String = javaClass.simpleName

    open fun getLayoutId(): Int = getLayoutResId()
    open fun getLayoutResId(): Int = getBindLayout()
    open fun getBindLayout(): Int = getLayoutResource()
    open fun getLayoutResource(): Int = 0

    lateinit var binding: B
        private set

    val dataBinding: B get() = binding

    @JvmName("binding")
    fun getBinding(): B = binding

    fun log(message: String) {
        android.util.Log.d(getTAG(), message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = type.getMethod("bind", View::class.java).invoke(null, root) as B
        return root
    }

    fun showAlertPopup(header: String?, message: String?) {
        AlertDialog.Builder(requireContext()).setTitle(header).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
