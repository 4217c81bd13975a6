/*
 * Lists users in pages, narrowed by the search string q.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.UsersQueryInputQuery;

import io.reactivex.Observable;

public interface IUserListMode {

    Observable<UsersQueryInputQuery.Users> getUserList(int page, int size, String q);
}
