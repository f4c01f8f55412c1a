package app.callback

import io.reactivex.functions.BiConsumer

/** Receives a reply together with the presenter's attached view. */
fun interface ResponseCallback<V, R> : BiConsumer<V, R>
