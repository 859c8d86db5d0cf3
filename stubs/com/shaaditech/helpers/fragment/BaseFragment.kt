// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: a
// Fragment that inflates its layout and binds it with the binding class B (its static bind(View)).
package com.shaaditech.helpers.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : Any> : Fragment() {

    open fun getTAG(): String = javaClass.simpleName

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = getBindLayout()

    open fun getBindLayout(): Int = getLayoutResource()

    open fun getLayoutResource(): Int = error("${javaClass.simpleName} names no layout")

    private lateinit var viewBinding: B

    val binding: B @JvmName("binding") get() = viewBinding

    fun getBinding(): B = viewBinding

    val dataBinding: B get() = viewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        viewBinding = type.getMethod("bind", View::class.java).invoke(null, root) as B
        return root
    }

    fun log(message: String) = Log.d(getTAG(), message)

    fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    fun showMessage(title: String, message: String, duration: Long) = showMessage(message)

    fun showAlertPopup(header: String?, message: String?) {
        AlertDialog.Builder(requireContext()).setTitle(header).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
