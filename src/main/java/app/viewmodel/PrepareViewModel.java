package app.viewmodel;

import androidx.lifecycle.ViewModel;

import flow.FlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class PrepareViewModel extends ViewModel {
    public final MutableStateFlow languageState = FlowFactory.createState(null);
    public final ReadOnlyStateFlow languageFlow = new ReadOnlyStateFlow(this.languageState);
    public final MutableStateFlow textState = FlowFactory.createState("");
    public final ReadOnlyStateFlow textFlow = new ReadOnlyStateFlow(this.textState);
}
