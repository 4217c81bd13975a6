package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

/**
 * View callbacks for a paged user list; it reports the total page count.
 */
public interface IUsersView extends BaseView {
    void loadingSuccess(int totalPage);
    void loadError(String msg);
}
