package app.ui

/** The default voice parameters, built once from the first voice service's values. */
object SettingsDefaults {
    val defaultParameter = lazy(DefaultParamsFactory.CONFIG_FACTORY)
}
