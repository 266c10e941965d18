package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.withContext
import oc.e0_2
import kotlinx.coroutines.Dispatchers

class ActivityCollectCoroutine(private val activity: MainActivity) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// UpgradeAccountLambda is bound to the activity given at construction.
		withContext(Dispatchers.IO, UpgradeAccountLambda(activity))
	}

}
