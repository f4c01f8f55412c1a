/*
 * Keeps one attached view and runs server requests: every request alias ends in requestWithView,
 * which observes the reply on the main thread and hands it to the callback with the view as it
 * stands then, or hands a failure to onRequestError.
 */
package app.base

import app.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * Holds the attached view and sends requests: a reply reaches the callback on the main thread with
 * the view, a failure reaches onRequestError with it.
 */
open class BasePresenter<V> {
    /**
     * Null before attach and after detach, which BindingActivity and BaseFragment call when their
     * views are destroyed.
     */
    var view: V? = null

    fun attach(view: V?) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    /**
     * Every service, under each of these three names, comes from ApiClient.create.
     */
    fun <S> getService(service: Class<S>): S = ApiClient.create(service)

    fun <S> createService(service: Class<S>): S = getService(service)

    fun <S> service(service: Class<S>): S = getService(service)

    @Suppress("UNCHECKED_CAST")
    fun <R> requestWithView(observable: Observable<R>, callback: BiConsumer<in V, in R>) {
        // The view is read when the reply arrives, so a detach in between gives the callback a
        // null view.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.accept(view as V, it) }, { onRequestError(view, it) })
    }

    fun <R> request(observable: Observable<R>, callback: BiConsumer<in V, in R>) = requestWithView(observable, callback)

    fun <R> execute(observable: Observable<R>, callback: BiConsumer<in V, in R>) = requestWithView(observable, callback)

    fun <R> enqueue(observable: Observable<R>, callback: BiConsumer<in V, in R>) = requestWithView(observable, callback)

    fun <R> subscribe(observable: Observable<R>, callback: BiConsumer<in V, in R>) = requestWithView(observable, callback)

    fun <R> queueCall(observable: Observable<R>, callback: BiConsumer<in V, in R>) = requestWithView(observable, callback)

    /** A request whose callback takes the reply alone. */
    open fun <R> request(observable: Observable<R>?, consumer: Consumer<R>?) = requestData(observable!!, consumer!!)

    /**
     * Drops the view and passes only the reply.
     */
    fun <R> requestData(observable: Observable<R>, callback: Consumer<in R>) =
        requestWithView(observable) { _, reply -> callback.accept(reply) }

    fun <R> executeData(observable: Observable<R>, callback: Consumer<in R>) = requestData(observable, callback)

    fun <R> enqueueData(observable: Observable<R>, callback: Consumer<in R>) = requestData(observable, callback)

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    open fun onRequestError(o: V?, error: Throwable) {}
}
