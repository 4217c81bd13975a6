/*
 * Declares one call that fetches an OSS token with no arguments.
 */
package com.elvitra.housekeeper.ui.presenter;

/**
 * OSS
 */
public interface IOssPresenter {

    void getOssToken();
}
