/*
 * A LinearLayoutManager built only from a context, which keeps the default vertical orientation
 * and adds no behavior.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class UsersLayoutManager extends LinearLayoutManager {
    public UsersLayoutManager(Context context) {
        super(context);
    }
}
