package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CreateVideoMutation;
import com.elvitra.housekeeper.DeleteVideoMutation;
import com.elvitra.housekeeper.QueryVideoQuery;
import com.elvitra.housekeeper.QueryVideosQuery;

import io.reactivex.Observable;

/**
 * Videos are created from the user id, uploaded url and title, deleted and read by id, and
 * listed in pages.
 */
public interface IVideoModel {

    Observable<CreateVideoMutation.CreateVideo> createVideo(String userId, String url, String title);

    Observable<DeleteVideoMutation.DeleteVideo> deleteVideo(String id);

    Observable<QueryVideoQuery.Video> queryVideo(String id);

    Observable<QueryVideosQuery.Videos> queryVideoList(int page, int size);
}
