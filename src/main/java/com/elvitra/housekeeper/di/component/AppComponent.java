/*
 * Singleton Dagger graph built from AppModule, exposing only App to dependent components.
 */
package com.elvitra.housekeeper.di.component;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    App getContext();
}
