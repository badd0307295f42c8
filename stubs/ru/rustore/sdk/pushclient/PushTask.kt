// Stand-in for the RuStore push SDK's task type: already complete, listeners run at once.
package ru.rustore.sdk.pushclient

class PushTask<T>(private val result: Result<T>) {
    fun addOnSuccessListener(listener: (T) -> Unit): PushTask<T> = apply { result.onSuccess(listener) }

    fun addOnFailureListener(listener: (Throwable) -> Unit): PushTask<T> = apply { result.onFailure(listener) }
}
