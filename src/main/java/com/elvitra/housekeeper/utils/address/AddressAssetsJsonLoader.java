/*
 * Parses the bundled address JSON into a province, city and county tree on an I/O thread and
 * delivers the result, or a failure, on the main thread. The subscription is kept so onDestroy can
 * cancel it, and Gson fills each entity's fields by name.
 */
package com.elvitra.housekeeper.utils.address;

import com.elvitra.housekeeper.app.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the province, city and county lists for the address pickers from assets/address.json, off
 * the main thread.
 */
public class AddressAssetsJsonLoader {

    private static final String FILE_NAME = "address.json";

    private Disposable disposable;

    /**
     * The listener gets the loader's own list, not a copy.
     */
    public void loadJson(AddressDataLoadListener listener) {
        // Runs synchronously on the caller's thread, before the read is scheduled.
        listener.onDataLoadStart();
        // Any exception from read, such as a missing asset or malformed JSON, ends in
        // onDataLoadFailure. A null parse result from an empty file does too, since RxJava 2
        // signals a null from fromCallable as an error.
        disposable = Observable.fromCallable(this::read)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onDataLoadSuccess, e -> {
                    e.printStackTrace();
                    listener.onDataLoadFailure();
                });
    }

    private List<ProvinceEntity> read() throws Exception {
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(FILE_NAME), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {
            }.getType());
        }
    }

    /**
     * Stops a load still running; its listener is then not called.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
