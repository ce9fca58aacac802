package com.fernandocejas.android10.sample.domain.repository;

import com.fernandocejas.android10.sample.domain.User;

import java.util.List;

import rx.Observable;

/**
 * Interface that represents a Repository for getting {@link User} related data.
 */
public interface UserRepository {
    /**
     * Emits the whole list as one item, not one User at a time.
     */
    Observable<List<User>> users();
    Observable<User> user(final int userId);
}
