package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;

import io.reactivex.Observable;

import java.util.List;

/**
 * Requests for quotation: creation with vehicle series and model, part ids and pictures, plus
 * paged list and detail lookup.
 */
public interface IRFQModel {

    Observable<CreateRFQMutation.CreateRFQ> createRFQ(String vehicleSeries, String vehicleModel, List<String> accessoryIds,
                                                      String description, List<String> images, String announcerId);

    Observable<FetchRFQDetailQuery.Data> fetchRFQDetail(String id);

    Observable<FetchRFQsQuery.Rfqs> fetchRFQs(int pageSize, int pageIndex);
}
