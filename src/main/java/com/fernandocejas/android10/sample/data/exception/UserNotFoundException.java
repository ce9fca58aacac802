/*
 * Checked exception that UserCacheImpl.get emits for an id it does not hold.
 */
package com.fernandocejas.android10.sample.data.exception;

/**
 * 找不到用户
 */
public class UserNotFoundException extends Exception {

    public UserNotFoundException() {
        super();
    }
}
