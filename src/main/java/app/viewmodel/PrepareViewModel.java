package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class PrepareViewModel extends ViewModel {
    public final MutableStateFlow languageState = StateFlowKt.MutableStateFlow(null);
    public final ReadOnlyStateFlow languageFlow = new ReadOnlyStateFlow(this.languageState);
    public final MutableStateFlow textState = StateFlowKt.MutableStateFlow("");
    public final ReadOnlyStateFlow textFlow = new ReadOnlyStateFlow(this.textState);
}
