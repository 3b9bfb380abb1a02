/*
 * Single-method contract that BaseApplication.onCreate calls to inject the App.
 */
package com.belridex.tracker;

public interface AppInjector {

    void inject(App application);

}
