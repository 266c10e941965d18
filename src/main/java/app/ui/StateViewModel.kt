/*
 * Holds a nullable user parameter in mutableState and derives many read-only flows from it. Two
 * indexed flows follow the non-null states directly, and the rest are projections of one shared
 * state. launch hands the caller's block to a ValueTransformCollector in viewModelScope, and
 * events carries one-off values to whoever is collecting.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.sync.Mutex
import transform.TransformFlow
import app.util.CoroutineUtils

class StateViewModel : ViewModel() {

	var loaded = false

	val lock = Mutex()

	val mutableState = MutableStateFlow<app.voice2.UserParameter?>(null)
	/**
	 * Read-only view for observers; writes go through mutableState.
	 */
	val state = mutableState.asStateFlow()

	fun launch(block: (Any?) -> Any?) {
		// Runs in viewModelScope, so it ends with that scope.
		CoroutineUtils.launch(viewModelScope, null, 0, ValueTransformCollector(this, block), 3)
	}

	val pageFlow: IndexedFlow

	val pageFlowAlt: IndexedFlow

	val selectedValue: Flow<Any?>

	val titles: Flow<Any?>

	val counts: Flow<Any?>

	val selected: Flow<Any?>

	val loading: Flow<Any?>

	val errors: Flow<Any?>

	val pages: Flow<Any?>

	val details: Flow<Any?>

	val summaries: Flow<Any?>

	init {
		// Shared in viewModelScope, starting from AppServices.getFirstService() until
		// mutableState produces a value.
		val sharedState = CoroutineUtils.stateIn(TransformFlow(mutableState, 6), viewModelScope, SharingStarted.Lazily, AppServices.getFirstService())
		// Both indexed flows skip null states and drop any state whose KeySelectors key equals the
		// previous one.
		pageFlow = IndexedFlow(
			CoroutineUtils.filterNotNull(mutableState).distinctUntilChangedBy(KeySelectors.primary),
			this,
			3
		)
		pageFlowAlt = IndexedFlow(
			CoroutineUtils.filterNotNull(mutableState).distinctUntilChangedBy(KeySelectors.secondary),
			this,
			4
		)
		// Each projection reads the single sharedState rather than mutableState, and
		// distinctUntilChanged drops repeats of the same projected value.
		selectedValue = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 7))
		titles = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 8))
		counts = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 9))
		selected = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 10))
		loading = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 11))
		errors = CoroutineUtils.distinctUntilChanged(TransformFlow(sharedState, 12))
		pages = CoroutineUtils.distinctUntilChanged(IndexedFlow(sharedState, this, 0))
		details = CoroutineUtils.distinctUntilChanged(IndexedFlow(sharedState, this, 1))
		summaries = CoroutineUtils.distinctUntilChanged(IndexedFlow(sharedState, this, 2))
	}

	/**
	 * With no replay and no extra buffer, emit suspends until every current subscriber takes the
	 * value, and a value emitted while nobody subscribes is lost.
	 */
	val events = MutableSharedFlow<ParameterEvent>(0, 0)
}
