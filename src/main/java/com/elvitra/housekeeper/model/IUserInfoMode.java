package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.UpdateUserProfileMutation;

import io.reactivex.Observable;

/**
 * User profile read by user id, and updated by user id with a new name and image url.
 */
public interface IUserInfoMode {

    Observable<FetchUserProfileQuery.User> fetchUserProfile(String userId);

    Observable<UpdateUserProfileMutation.UpdateUser> updateUserProfile(String userId, String userName, String imageUrl);
}
