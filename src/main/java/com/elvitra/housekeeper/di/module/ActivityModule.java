/*
 * Dagger module that hands the activity it was built with to anything in its component that asks
 * for an Activity.
 */
package com.elvitra.housekeeper.di.module;

import android.app.Activity;

import com.elvitra.housekeeper.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity an ActivityComponent is built for.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Scoped, so within one component every request gets this same activity.
     */
    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
