/*
 * Exposes the wrapped fragment's host Activity as an injectable binding.
 */
package com.elvitra.housekeeper.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.elvitra.housekeeper.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity that hosts the fragment a FragmentComponent is built for.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
