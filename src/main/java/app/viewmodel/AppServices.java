package app.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppServices {
    public static final Lazy firstService = LazyKt.lazy(LoadStatus.FIRST_SERVICE_INITIALIZER);
    public static final Lazy secondService = LazyKt.lazy(LoadStatus.SECOND_SERVICE_INITIALIZER);

    public static final VoiceSettingsBean getFirstService() {
        return (VoiceSettingsBean) firstService.getValue();
    }
}
