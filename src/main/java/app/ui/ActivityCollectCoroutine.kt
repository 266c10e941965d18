package app.ui

import com.melvaria.android.ui.main.MainActivity
import b6.a_2
import oc.e0_2
import oc.r0_2

class ActivityCollectCoroutine(private val activity: MainActivity) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// UpgradeAccountLambda is bound to the activity given at construction.
		a_2.i0(r0_2.b, UpgradeAccountLambda(activity))
	}

}
