/*
 * Three callbacks for message actions (details, save, discard), each passing the list position and
 * the message id.
 */
package com.dratabex.triangle.triangleInterface;

public interface MessageCenterAdapterCallBack {
    void onMessageDetailsClicked(int pos,int id);
    void onSaveMessageClicked(int pos,int id);
    void onDiscardMessageClicked(int pos,int id);
}
