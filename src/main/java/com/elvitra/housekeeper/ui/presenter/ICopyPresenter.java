package com.elvitra.housekeeper.ui.presenter;

/**
 * 拷贝
 */
public interface ICopyPresenter {
}
