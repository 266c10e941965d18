package app.util

import android.widget.Toast
import app.voice2.CommonUtils
import org.json.JSONObject

/** Shows the text in a short toast. */
fun showToast(text: CharSequence) {
    Toast.makeText(CommonUtils.appContext, text, Toast.LENGTH_SHORT).show()
}

/** The called-as-a-function form of CharSequence.showTextDefault(). */
fun showTextDefault(text: CharSequence) = showToast(text)

/** The string resource formatted with the arguments. */
fun getFormattedString(resId: Int, vararg formatArgs: Any?): String = CommonUtils.appContext.getString(resId, *formatArgs)

/** A JSONObject of the pairs, in order; a null value is kept as JSON null. */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject =
    JSONObject().apply { pairs.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) } }
