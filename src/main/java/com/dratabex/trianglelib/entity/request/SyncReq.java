package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * Sync request: the object type and ids still pending on the server, and whether this is a wallet reload.
 */
public class SyncReq {
    @Expose
    String objectType;
    @Expose
    List<String> objectIds;
    @Expose
    List<String> syncTypes;
    @Expose
    boolean reload;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setObjectIds(List<String> objectIds) {
        this.objectIds = objectIds;
    }

    public void setSyncTypes(List<String> syncTypes) {
        this.syncTypes = syncTypes;
    }

    public boolean isReload() {
        return reload;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }
}
