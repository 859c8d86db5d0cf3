// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: an
// activity that sets its layout and binds it with the binding class B (its static bind(View)).
// Subclasses name the layout through one of the hooks the code overrides.
package com.shaaditech.helpers.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<B : Any> : AppCompatActivity() {

    open fun getLayoutId(): Int = getLayoutResId()
    open fun getLayoutResId(): Int = getBindLayout()
    open fun getBindLayout(): Int = layoutResourceId
    open val layoutResourceId: Int get() = 0

    private lateinit var viewBinding: B

    val binding: B @JvmName("bindingValue") get() = viewBinding

    fun binding(): B = viewBinding

    fun getBinding(): B = viewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        setContentView(root)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        viewBinding = type.getMethod("bind", View::class.java).invoke(null, root) as B
    }
}
