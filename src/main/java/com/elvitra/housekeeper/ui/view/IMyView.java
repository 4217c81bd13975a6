/*
 * Callbacks for a profile screen: the refreshed UserInfo, or an error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;
import com.elvitra.housekeeper.bean.UserInfo;

public interface IMyView extends BaseView {
    void updateUserView(UserInfo userInfo);
    void updateError(String msg);
}
