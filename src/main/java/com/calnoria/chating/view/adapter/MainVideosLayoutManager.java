/*
 * A LinearLayoutManager that adds nothing, built with the context-only constructor's default
 * vertical layout.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MainVideosLayoutManager extends LinearLayoutManager {

    public MainVideosLayoutManager(Context context) {
        super(context);
    }
}
