/*
 * Creates history entries and lists them. Each call takes one prebuilt schema input object instead
 * of separate fields.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CreateHistoryMutation;
import com.elvitra.housekeeper.HistorysListQuery;
import com.elvitra.housekeeper.type.CreateHistoryInput;
import com.elvitra.housekeeper.type.HistorysQuery;

import io.reactivex.Observable;

public interface IHistoryModel {

    /**
     * The caller fills in the whole input before calling.
     */
    Observable<CreateHistoryMutation.CreateHistory> createHistory(CreateHistoryInput createHistoryInput);

    Observable<HistorysListQuery.Historys> queryHistorys(HistorysQuery historysQuery);
}
