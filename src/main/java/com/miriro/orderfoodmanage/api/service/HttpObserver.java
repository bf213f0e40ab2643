/*
 * RxJava observer base that does nothing on subscribe or on completion, so subclasses implement
 * only onNext and onError.
 */
package com.miriro.orderfoodmanage.api.service;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<T> {

	@Override
	public void onSubscribe(Disposable d) {

	}

	@Override
	public abstract void onNext(T t);

	@Override
	public abstract void onError(Throwable e);

	@Override
	public void onComplete() {

	}
}
