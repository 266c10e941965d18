package app.base

/** Told by ActivityTracker when the last started activity of the app has stopped. */
interface BackgroundListener
