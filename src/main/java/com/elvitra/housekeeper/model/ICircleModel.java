package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.PostBusinessNewsMutation;
import com.elvitra.housekeeper.ReportBusinessCircleMutation;
import com.elvitra.housekeeper.RetrieveBusinessListQuery;

import io.reactivex.Observable;

import java.util.List;

/**
 * Business circle feed: posting with pictures, paged reading by owner, reporting and starring a
 * post.
 */
public interface ICircleModel {

    Observable<PostBusinessNewsMutation.CreateBusinessCircle> addCircles(String content, String userId, List<String> pictures);

    Observable<RetrieveBusinessListQuery.BusinessCircles> getCircles(int page, int size, String ownerId);

    Observable<ReportBusinessCircleMutation.ReportBusinessCircle> reportBusinessCircle(String id);

    /**
     * Only the user and the post are sent; the server decides the resulting state, so one call
     * serves both directions of the toggle.
     */
    Observable<LikeBusinessFeedMutation.StarBusinessCircle> switchBusinessFeed(String userId, String feedId);
}
