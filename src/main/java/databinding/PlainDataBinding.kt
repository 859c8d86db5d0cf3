/*
 * Gives a ViewDataBinding over a plain view tree. It has zero local fields and no variables, so
 * every binding hook does nothing or returns false.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Base of the hand-written data bindings: the layout's views, no variables or expressions. */
abstract class PlainDataBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
