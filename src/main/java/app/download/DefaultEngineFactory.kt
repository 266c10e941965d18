/*
 * Supplies a fresh AudioRepositoryImpl each time the factory is invoked.
 */
package app.download

import audio.rating.AudioRepositoryImpl

object DefaultEngineFactory: () -> AudioRepositoryImpl {
    override fun invoke() = AudioRepositoryImpl()
}
