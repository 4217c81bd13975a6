package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;

import io.reactivex.Observable;

import java.util.List;

/**
 * Requests for quotation: creation with vehicle plate, pictures and part ids, plus paged list and
 * detail lookup.
 */
public interface IRFQModel {

    Observable<CreateRFQMutation.CreateRFQ> createRFQ(String userId, String plateNo, List<String> pictures,
                                                      String content, List<String> partIds, String info);

    Observable<FetchRFQDetailQuery.Data> fetchRFQDetail(String id);

    Observable<FetchRFQsQuery.Rfqs> fetchRFQs(int page, int size);
}
