package com.calnoria.chating.mapper;

import com.fernandocejas.android10.sample.domain.User;
import com.calnoria.chating.internal.di.PerActivity;
import com.calnoria.chating.model.UserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link User} (in the
 * domain layer) to {@link com.calnoria.chating.model.UserModel} in the
 * presentation layer.
 */
@PerActivity
public class UserModelDataMapper {

    @Inject
    public UserModelDataMapper() {
    }

    /**
     * Transform a {@link User} into an {@link com.calnoria.chating.model.UserModel}.
     *
     * @param user Object to be transformed.
     * @return {@link com.calnoria.chating.model.UserModel}.
     */
    public UserModel transform(User user) {
        // A null user throws IllegalArgumentException. The collection overload calls this method,
        // so a null element inside a list throws too.
        if (user == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        // The id goes in through the constructor; the other fields are copied by setters.
        final UserModel userModel = new UserModel(user.getUserId());
        userModel.setCoverUrl(user.getCoverUrl());
        userModel.setFullName(user.getFullName());
        userModel.setEmail(user.getEmail());
        userModel.setDescription(user.getDescription());
        userModel.setFollowers(user.getFollowers());

        return userModel;
    }

    /**
     * Transform a Collection of {@link User} into a Collection of {@link com.calnoria.chating.model.UserModel}.
     *
     * @param userCollection Objects to be transformed.
     * @return List of {@link com.calnoria.chating.model.UserModel}.
     */
    public Collection<UserModel> transform(Collection<User> userCollection) {
        Collection<UserModel> userModelCollection;

        // Null and empty input both return Collections.emptyList(), which cannot be modified. Only
        // non-empty input produces a modifiable ArrayList, in iteration order.
        if (userCollection != null && !userCollection.isEmpty()) {
            userModelCollection = new ArrayList<>();
            for (User user : userCollection) {
                userModelCollection.add(transform(user));
            }
        } else {
            userModelCollection = Collections.emptyList();
        }

        return userModelCollection;
    }
}
