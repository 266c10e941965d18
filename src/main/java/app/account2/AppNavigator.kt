package app.account2

/**
 * The app's route (CommonUtils.route), installed by the Application before the common setup runs:
 * the shared helpers in app.util navigate through it.
 */
interface AppNavigator
