/*
 * ViewModel holding two mutable state flows, a language starting as null and a text starting
 * empty. Each is paired with a read-only StateFlow view from asStateFlow, which observers collect
 * while writers use the mutable field.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class PrepareViewModel extends ViewModel {
    public final MutableStateFlow languageState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow languageFlow = FlowKt.asStateFlow(this.languageState);
    public final MutableStateFlow textState = StateFlowKt.MutableStateFlow("");
    public final StateFlow textFlow = FlowKt.asStateFlow(this.textState);
}
