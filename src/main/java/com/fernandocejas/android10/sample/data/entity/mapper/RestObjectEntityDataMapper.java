/*
 * Copies the state, data and message of a data-layer RestObjectEntity into a new domain
 * RestObject, one getter to one setter.
 */
package com.fernandocejas.android10.sample.data.entity.mapper;

import com.fernandocejas.android10.sample.data.entity.RestObjectEntity;
import com.fernandocejas.android10.sample.domain.RestObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton

public class RestObjectEntityDataMapper {
    @Inject

    public RestObjectEntityDataMapper() {
    }

    /**
     * Transform a {@link RestObjectEntity} into an {@link RestObject}.
     *
     * @param restObjectEntity Object to be transformed.
     * @return {@link RestObject}.
     */
    public RestObject transform(RestObjectEntity restObjectEntity) {
        RestObject restObject = null;
        // A null entity gives null rather than an empty RestObject, so callers must check the
        // result before using it.
        if (restObjectEntity != null) {
            restObject = new RestObject();
            restObject.setState(restObjectEntity.getState());
            restObject.setData(restObjectEntity.getData());
            restObject.setMessage(restObjectEntity.getMessage());
        }
        return restObject;
    }
}
