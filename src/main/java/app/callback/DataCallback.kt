package app.callback

import io.reactivex.functions.Consumer

/** Receives a reply alone. */
fun interface DataCallback<R> : Consumer<R>
