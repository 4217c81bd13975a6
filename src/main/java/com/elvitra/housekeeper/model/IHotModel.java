/*
 * One HotRoute value selects both the summary and the detail call, and the two return different
 * response types.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.HotDetailQuery;
import com.elvitra.housekeeper.HotQuery;
import com.elvitra.housekeeper.type.HotRoute;

import io.reactivex.Observable;

public interface IHotModel {

    Observable<HotDetailQuery.Hot> getHotDetail(HotRoute hotRoute);

    Observable<HotQuery.Hot> getHot(HotRoute hotRoute);
}
