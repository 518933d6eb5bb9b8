package com.prineren.core;

import androidx.lifecycle.ViewModel;

import com.prineren.shared.appController.AppControllerContract;

/** The base of the app's view models: gives them the signed-in user's ids. */
public class BaseViewModel extends ViewModel {
    /**
     * Looked up on every call; the view model keeps no reference of its own.
     */
    public AppControllerContract getAppControllerContract() {
        return AppControllerContract.Companion.get();
    }
}
