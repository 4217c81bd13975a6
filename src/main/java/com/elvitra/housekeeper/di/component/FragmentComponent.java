/*
 * Declares how fragments receive their dependencies. It takes bindings from FragmentModule and
 * relies on AppComponent for app-wide objects, and FragmentScope limits scoped bindings such as
 * the Activity to one per component. Each fragment calls the inject overload for its own type to
 * receive its presenter and adapters.
 */
package com.elvitra.housekeeper.di.component;

import android.app.Activity;

import com.elvitra.housekeeper.di.module.FragmentModule;
import com.elvitra.housekeeper.di.scope.FragmentScope;
import com.elvitra.housekeeper.ui.fragment.CircleChildFragment;
import com.elvitra.housekeeper.ui.fragment.HomeFragment;
import com.elvitra.housekeeper.ui.fragment.InformationFragment;
import com.elvitra.housekeeper.ui.fragment.MyFragment;
import com.elvitra.housekeeper.ui.fragment.OrderFragment;
import com.elvitra.housekeeper.ui.fragment.ShopFragment;
import com.elvitra.housekeeper.ui.fragment.VideoFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
public interface FragmentComponent {
    //具体到使用的类，fragment等等
    Activity getActivity();

    void inject(HomeFragment fragment);

    void inject(ShopFragment fragment);

    void inject(MyFragment fragment);

    void inject(CircleChildFragment fragment);

    void inject(InformationFragment fragment);

    void inject(OrderFragment fragment);

    void inject(VideoFragment fragment);
}
