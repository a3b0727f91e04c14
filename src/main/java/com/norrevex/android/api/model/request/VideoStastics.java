/*
 * Envelope for a video statistics record, made of fixed aid and bid strings, a send time and a
 * nested Data payload.
 */
package com.norrevex.android.api.model.request;

public class VideoStastics {
    public String aid = "app";
    public String bid = "vl";
    /**
     * Whole seconds since the epoch, taken when this object is constructed rather than when it is
     * sent; for example, 12,345 ms becomes 12.
     */
    public int t = (int) (System.currentTimeMillis() / 1000);
    public Data data;

    public VideoStastics(Data data) {
        this.data = data;
    }

    public static class Data {
        public String src = "client";
        /**
         * Set the same way as t, but when Data is constructed; since a Data must exist before it
         * is passed in, its pt is taken no later than the envelope's t.
         */
        public int pt = (int) (System.currentTimeMillis() / 1000);
        public String os = "Android";
        /**
         * ntp and ip are not set by the constructor and stay null unless a caller assigns them; by
         * default Gson leaves null fields out of the JSON.
         */
        public String ntp;
        public String app_version;
        public int uid;
        public int vid;
        public int bt;
        public int et;
        public String ctp;
        public String os_version;
        public String ip;

        public Data(int uid, int vid, int bt, int et, String ctp, String os_version, String app_version) {
            this.uid = uid;
            this.vid = vid;
            this.bt = bt;
            this.et = et;
            this.ctp = ctp;
            this.os_version = os_version;
            this.app_version = app_version;
        }
    }
}
