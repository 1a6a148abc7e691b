/*
 * Hooks for work to run before and after a filtering pass.
 */
package com.nordevo.agmrecovery.customDialog.interfaces;

public interface OnPerformFilterListener {

    void doBeforeFiltering();

    void doAfterFiltering();

}
