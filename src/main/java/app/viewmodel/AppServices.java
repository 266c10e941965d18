/*
 * Two shared values, each created on first getValue by the initializer that DefaultStateFactory
 * returns. getFirstService casts the first one to VoiceSettingsBean.
 */
package app.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppServices {
    public static final Lazy firstService = LazyKt.lazy(DefaultStateFactory.INSTANCE.getDefaultSettingsState());
    public static final Lazy secondService = LazyKt.lazy(DefaultStateFactory.INSTANCE.getDefaultFilterState());

    public static final VoiceSettingsBean getFirstService() {
        return (VoiceSettingsBean) firstService.getValue();
    }
}
