/*
 * Shows a short toast through the application's context, so no screen is needed.
 */
package app.base

import android.widget.Toast
import com.cynovia.theater.MyApplication

object ToastUtils {
    fun showToast(text: String) {
        Toast.makeText(MyApplication.instance(), text, Toast.LENGTH_SHORT).show()
    }
}
