/*
 * Looks up the reset-password screen's views once from its root. These are two password inputs,
 * each with its layout and a show-password text, a confirm button, a progress view and two
 * typeface text views.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.odiashaadi.android.R

/** Binding of layout activity_reset_password. */
class ActivityResetPasswordBinding(root: View) : PlainDataBinding(root) {
    /**
     * Every lookup runs in the constructor, so the root must hold each of these ids.
     */
    val clRoot: View = root.findViewById(R.id.cl_root)
    /**
     * The scroll view's id is svRoot, unlike the snake-case ids around it.
     */
    val scrollContainer: ScrollView = root.findViewById(R.id.svRoot)
    val tilPassword: TextInputLayout = root.findViewById(R.id.til_password)
    val edPassword: EditText = root.findViewById(R.id.ed_password)
    val tvShowPassword: TextView = root.findViewById(R.id.tv_show_password)
    val tilConfirmPassword: TextInputLayout = root.findViewById(R.id.til_confirm_password)
    val edConfirmPassword: EditText = root.findViewById(R.id.ed_confirm_password)
    val tvShowConfirmPassword: TextView = root.findViewById(R.id.tv_show_confirm_password)
    val btnConfirm: Button = root.findViewById(R.id.btn_confirm)
    val progressView: View = root.findViewById(R.id.progress_view)
    val tvHintTypeface: TextView = root.findViewById(R.id.tv_hint_typeface)
    val tvInputTypeface: TextView = root.findViewById(R.id.tv_input_typeface)
}
