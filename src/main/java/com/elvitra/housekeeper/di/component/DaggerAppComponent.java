/*
 * Root component that holds one provider for the application. Builder checks that an AppModule was
 * supplied and then builds the component. Every getContext call asks the cached provider, so it
 * always returns the same App.
 */
package com.elvitra.housekeeper.di.component;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.di.module.AppModule;
import com.elvitra.housekeeper.di.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component; the application binding is a singleton, cached behind DoubleCheck.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped once in initialize and then only read.
   */
  private Provider<App> provideApplicationContextProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck calls the module's provider only on the first get and returns that same result
    // afterwards.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
  }

  @Override
  public App getContext() {
    // Returns the cached App, so repeated calls never return different instances.
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null straight away with a NullPointerException, so a missing module is caught here
      // rather than at first use.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * AppModule has no no-argument constructor, so it must be set before build.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
