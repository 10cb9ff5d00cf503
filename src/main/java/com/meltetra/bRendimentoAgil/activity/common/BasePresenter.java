package com.meltetra.bRendimentoAgil.activity.common;

import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback;

/**
 * Holds the attached view; Callback hides the loading and shows the error on the view on failure.
 */
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * Inner class: it reads the view when the error arrives, so an error after detachView is
     * dropped.
     */
    public abstract class Callback<R> implements FeatureCallback<R> {

        @Override
        public void onError(Throwable error) {
            V v = getView();
            if (v != null) {
                v.hideLoading();
                v.showError(error);
            }
        }
    }
}
