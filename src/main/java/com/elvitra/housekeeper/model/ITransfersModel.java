/*
 * Lists transfers in pages set by page number and size.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.TransfersQuery;

import io.reactivex.Observable;

public interface ITransfersModel {

    Observable<TransfersQuery.Res> getTransfers(int page, int size);
}
