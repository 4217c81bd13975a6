/*
 * Requests an SMS code for a phone number and reports the result as a Boolean.
 */
package com.elvitra.housekeeper.model;

import io.reactivex.Observable;

public interface ISmsModel {

    Observable<Boolean> getSmsCode(Long phone);
}
