/*
 * Callback that reports a click on an item by its int position.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

public interface onItemClick {

    public void onClick(int position);
}
