package app.clone

/** What My voices' rows reach through their adapter: the page, for using and renaming a voice. */
class MyVoiceCallback(val fragment: MyVoiceFragment)
