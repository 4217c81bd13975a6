package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

/**
 * View callbacks for a paged user list; it reports the total number of users.
 */
public interface IUsersView extends BaseView {
    void loadingSuccess(int total);
    void loadError(String msg);
}
