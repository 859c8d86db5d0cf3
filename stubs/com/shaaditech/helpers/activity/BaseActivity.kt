// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves: an
// activity that shows its layout and binds it with the binding class B (its static bind(View)).
package com.shaaditech.helpers.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<B : Any> : AppCompatActivity() {

    abstract val layoutResId: Int

    private lateinit var binding: B

    fun getBinding(): B = binding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = type.getMethod("bind", View::class.java).invoke(null, root) as B
    }
}
