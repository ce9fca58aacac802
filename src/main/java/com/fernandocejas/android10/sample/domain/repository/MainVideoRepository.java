/*
 * Declares one method that supplies RestObject results as an RxJava Observable.
 */
package com.fernandocejas.android10.sample.domain.repository;

import com.fernandocejas.android10.sample.domain.RestObject;

import rx.Observable;

public interface MainVideoRepository {

    Observable<RestObject> getRestObject();

}
