package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ActivityCollectCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(returning: CoroutineScope) {
		// UpgradeAccountLambda is bound to the activity given at construction.
		withContext(Dispatchers.IO, UpgradeAccountLambda(activity))
	}

}
