/*
 * Implements the ButterKnife binding for HomeCardMenusLayout. The constructor finds each of the
 * five cards by id in the source view, checks its type, and stores it both in the target's field
 * and in a field of its own. It also attaches a debounced click listener that calls the matching
 * target handler. unbind undoes all of this once: it clears the target's fields, removes every
 * listener and drops its own references, and a second call throws.
 */
package com.elvitra.housekeeper.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class HomeCardMenusLayout_ViewBinding implements Unbinder {
  private HomeCardMenusLayout target;

  /**
   * Own references to the clicked views, kept so unbind can remove their listeners after the
   * target fields are cleared.
   */
  private View view7f0800e9;

  private View view7f0800e8;

  private View view7f0800eb;

  private View view7f0800ea;

  private View view7f0800e7;

  @UiThread
  public HomeCardMenusLayout_ViewBinding(HomeCardMenusLayout target) {
    // The target is also the view searched for the cards.
    this(target, target);
  }

  @UiThread
  public HomeCardMenusLayout_ViewBinding(final HomeCardMenusLayout target, View source) {
    this.target = target;

    View view;
    // Throws with this description, naming the field and method, if the id is absent from source;
    // castView likewise throws if the view is not a HomeCardMenuItemLayout.
    view = Utils.findRequiredView(source, R.id.home_card_menu_lottery, "field 'homeCardMenuLottery' and method 'onHomeCardMenuLotteryClicked'");
    target.homeCardMenuLottery = Utils.castView(view, R.id.home_card_menu_lottery, "field 'homeCardMenuLottery'", HomeCardMenuItemLayout.class);
    view7f0800e9 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardMenuLotteryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_menu_jb, "field 'homeCardMenuJb' and method 'onHomeCardMenuJbClicked'");
    target.homeCardMenuJb = Utils.castView(view, R.id.home_card_menu_jb, "field 'homeCardMenuJb'", HomeCardMenuItemLayout.class);
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardMenuJbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_menu_red_package, "field 'homeCardMenuRedPackage' and method 'onHomeCardMenuRedPackageClicked'");
    target.homeCardMenuRedPackage = Utils.castView(view, R.id.home_card_menu_red_package, "field 'homeCardMenuRedPackage'", HomeCardMenuItemLayout.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardMenuRedPackageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_menu_query, "field 'homeCardMenuQuery' and method 'onHomeCardMenuQueryClicked'");
    target.homeCardMenuQuery = Utils.castView(view, R.id.home_card_menu_query, "field 'homeCardMenuQuery'", HomeCardMenuItemLayout.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardMenuQueryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_menu_gift, "field 'homeCardMenuGift' and method 'onHomeCardMenuGiftClicked'");
    target.homeCardMenuGift = Utils.castView(view, R.id.home_card_menu_gift, "field 'homeCardMenuGift'", HomeCardMenuItemLayout.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardMenuGiftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardMenusLayout target = this.target;
    // A null target means unbind already ran; HomeCardMenusLayout nulls its Unbinder after calling
    // it, so it calls this once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCardMenuLottery = null;
    target.homeCardMenuJb = null;
    target.homeCardMenuRedPackage = null;
    target.homeCardMenuQuery = null;
    target.homeCardMenuGift = null;

    // Removing the listeners matters because each anonymous listener holds the final target and
    // would keep it reachable through the card.
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
