/*
 * Returns the data field of the api's category list response.
 */
package app.tts

suspend fun CacheRepository.fetchDataLambda2() = api.getCategoryList().data
