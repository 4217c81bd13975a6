/*
 * Declares one call that loads user info for a user id.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IMyPresenter {

    void getUserInfo(String userId);

}
