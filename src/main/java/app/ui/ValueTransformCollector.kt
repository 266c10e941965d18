package app.ui

import app.voice2.UserParameter

class ValueTransformCollector(private val holder: StateViewModel, private val transform: (UserParameter) -> UserParameter?) {

    suspend fun invoke() {
        (holder.mutableState.value as UserParameter?)?.let {
            val data = transform(it)
            holder.mutableState.emit(data)
        }
    }
}
