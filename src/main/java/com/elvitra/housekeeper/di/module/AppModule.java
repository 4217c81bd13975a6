/*
 * Hands Dagger the one App given to the constructor; @Singleton makes the component return that
 * same instance to every request for App.
 */
package com.elvitra.housekeeper.di.module;

import com.elvitra.housekeeper.app.App;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the application instance for the whole process; App builds it with itself.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }
}
