package drawables

import android.content.Context
import app.banner.LoadingSpinnerDrawable
import com.melvaria.common.R

/** The spinner of the white loading dialog: LoadingSpinnerDrawable with the plain loading icon. */
class LoadingDrawable(context: Context) : LoadingSpinnerDrawable(context, R.drawable.ic_loading)
