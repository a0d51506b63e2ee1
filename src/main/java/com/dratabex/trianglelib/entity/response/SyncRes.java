package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * One sync batch: the objects of one type, and the ids of the objects still pending on the server.
 */
public class SyncRes {
    @Expose
    String objectType;
    @Expose
    List<String> objectIds;
    @Expose
    List<String> syncTypes;
    @Expose
    List<Object> syncObjects;

    public String getObjectType() {
        return objectType;
    }

    public List<String> getObjectIds() {
        return objectIds;
    }

    public List<String> getSyncTypes() {
        return syncTypes;
    }

    public List<Object> getSyncObjects() {
        return syncObjects;
    }
}
