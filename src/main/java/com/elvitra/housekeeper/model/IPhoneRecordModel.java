/*
 * Records phone entries for a shop and user, and pages through them filtered by the same isAdd
 * flag used when recording.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.AddPhoneRecordMutation;
import com.elvitra.housekeeper.PhoneRecordsQuery;

import io.reactivex.Observable;

public interface IPhoneRecordModel {

    Observable<AddPhoneRecordMutation.CreatePhoneRecord> addPhoneRecord(String shopId, String userId, String phone, boolean isAdd, String remark);

    Observable<PhoneRecordsQuery.PhoneRecords> queryPhoneRecord(int page, int size, boolean isAdd);
}
