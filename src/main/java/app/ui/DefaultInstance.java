/*
 * Provides one shared DefaultInstance, created when the class loads.
 */
package app.ui;

public final class DefaultInstance extends BaseInstance {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
