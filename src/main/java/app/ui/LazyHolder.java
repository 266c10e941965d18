/*
 * Holds one value built from DefaultParamsFactory.CONFIG_FACTORY on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
   public static final Lazy lazyInstance$delegate = LazyKt.lazy(DefaultParamsFactory.CONFIG_FACTORY);
}
