/*
 * Returns the data field of the api's navigations response.
 */
package app.tts

suspend fun CacheRepository.fetchRawLambda() = api.getNavigations().data
