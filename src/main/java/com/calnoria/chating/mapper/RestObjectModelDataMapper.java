package com.calnoria.chating.mapper;

import com.fernandocejas.android10.sample.domain.RestObject;
import com.calnoria.chating.internal.di.PerActivity;
import com.calnoria.chating.model.RestObjectModel;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link com.fernandocejas.android10.sample.domain.RestObject}
 * (in the domain layer) to {@link RestObjectModel} in the
 * presentation layer.
 */
@PerActivity
public class RestObjectModelDataMapper {

    @Inject
    public RestObjectModelDataMapper() {
    }

    /**
     * Transform a {@link RestObject} into an {@link RestObjectModel}.
     *
     * @param object The object to be transformed.
     * @return {@link RestObjectModel}.
     */
    public RestObjectModel transform(RestObject object) {
        // A null input throws IllegalArgumentException rather than returning null, so callers must
        // check before mapping.
        if (object == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        // Only data, message and state are copied onto the new model, and every call returns a new
        // instance.
        RestObjectModel restObjectModel = new RestObjectModel();
        restObjectModel.setData(object.getData());
        restObjectModel.setMessage(object.getMessage());
        restObjectModel.setState(object.getState());
        return restObjectModel;
    }
}
