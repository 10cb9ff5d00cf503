package com.meltetra.bRendimentoAgil.feature.base

/**
 * Base job abstraction designed to execute the business logic.
 */
abstract class FeaturePresenter<Q : FeaturePresenter.FeatureRequest, P : FeaturePresenter.FeatureResponse?> {

    protected var request: Q? = null
    protected var callback: FeatureCallback<P>? = null

    /**
     * Sets the request to be processed.
     * This method must be called prior [execute].
     */
    fun setRequest(request: Q?): FeaturePresenter<Q, P> {
        this.request = request
        return this
    }

    /**
     * Sets the callback that receives the result or the error.
     */
    fun setCallback(callback: FeatureCallback<P>?): FeaturePresenter<*, *> {
        // Returns a star-projected type, so set the request before this call to keep the chain
        // typed.
        this.callback = callback
        return this
    }

    /**
     * Executes the feature task.
     * This method must be called explicitly in order to start this task's job.
     */
    fun execute() {
        // Runs with whatever request is stored, which is null if setRequest was never called. run
        // must cope with null.
        run(request)
    }

    /**
     * Does the task's work for the given request.
     */
    protected abstract fun run(request: Q?)

    interface FeatureRequest
    interface FeatureResponse

}
