package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.withContext
import oc.e0_2
import oc.r0_2

class ActivityCollectCoroutine(private val activity: MainActivity) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// UpgradeAccountLambda is bound to the activity given at construction.
		withContext(r0_2.b, UpgradeAccountLambda(activity))
	}

}
