/*
 * Implementing types supply a title string through their single getTitle method.
 */
package com.nordevo.agmrecovery.customDialog.interfaces;

public interface Searchable {

    String getTitle();

}
