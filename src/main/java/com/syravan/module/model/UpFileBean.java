/*
 * Wraps an upload result: an int code, a msg and a Data payload with the stored file's key, paths
 * and urls, following the sample above with code 200 and msg null.
 */
package com.syravan.module.model;

public class UpFileBean {

    /**
     * code : 200
     * msg : null
     * data : {"md5key":"1503bad2a70d4ecb5bc0801656c80ab8","repath":"/cabinet/sZXOqKOJpd1.jpg"}
     */

    private int code;
    /**
     * msg is null in the sample, so callers cannot count on it being set.
     */
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so a Data can be built and held without an outer UpFileBean.
     */
    public static class Data {
        /**
         * md5key : 1503bad2a70d4ecb5bc0801656c80ab8
         * repath : /cabinet/sZXOqKOJpd1.jpg
         */

        private String md5key;
        /**
         * fmimg, repicurl and url are not in the sample and stay null until set; UploadBean has
         * fields with the same names.
         */
        private String fmimg;
        private String repicurl;
        private String url;
        private String repath;

        public String getFmimg() {
            return fmimg;
        }

        public String getMd5key() {
            return md5key;
        }

        public String getRepath() {
            return repath;
        }

        public String getRepicurl() {
            return repicurl;
        }

        public String getUrl() {
            return url;
        }

        public void setFmimg(String fmimg) {
            this.fmimg = fmimg;
        }

        public void setMd5key(String md5key) {
            this.md5key = md5key;
        }

        public void setRepath(String repath) {
            this.repath = repath;
        }

        public void setRepicurl(String repicurl) {
            this.repicurl = repicurl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
