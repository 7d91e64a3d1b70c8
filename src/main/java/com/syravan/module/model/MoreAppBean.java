/*
 * Models a paged list of apps plus a banner list. The app items sit three levels down, under data,
 * then list, then list. Each getter returns the stored reference as-is, so a missing part stays
 * null.
 */
package com.syravan.module.model;

import java.util.List;

public class MoreAppBean {

    /**
     * Wrapper for the paged block; getData().getList().getList() gives the item list.
     */
    private DataDTO data;
    /**
     * Banner entries, held apart from the paged data.
     */
    private List<PublicIntent> banner;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public DataDTO getData() {
        return data;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds only the paging object.
     */
    public static class DataDTO {

        private ListDTO list;

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        /**
         * Paging values plus the items of the current page. The page and count fields are stored
         * as set; nothing here checks them against each other or against the item list.
         */
        public static class ListDTO {

            private int current_page;
            private int page_size;
            private int total_count;
            private int total_page;
            /**
             * Items of the current page; distinct from DataDTO.list, which holds this object.
             */
            private List<ListDTOItem> list;

            public int getCurrent_page() {
                return current_page;
            }

            public int getPage_size() {
                return page_size;
            }

            public int getTotal_count() {
                return total_count;
            }

            public int getTotal_page() {
                return total_page;
            }

            public List<ListDTOItem> getList() {
                return list;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setPage_size(int page_size) {
                this.page_size = page_size;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }

            public void setList(List<ListDTOItem> list) {
                this.list = list;
            }

            /**
             * One app entry: ids, texts, picture addresses, a link and integer counters and codes,
             * each stored and returned unchanged.
             */
            public static class ListDTOItem {

                private String appid;
                private int aznumber;
                private int click;
                private int coin;
                private String contentpic;
                private int dateline;
                private String des;
                private int downnumber;
                private int id;
                private int paixu;
                private String pic;
                private int status;
                private String title;
                private int type;
                private String url;

                public String getAppid() {
                    return appid;
                }

                public int getAznumber() {
                    return aznumber;
                }

                public int getClick() {
                    return click;
                }

                public int getCoin() {
                    return coin;
                }

                public String getContentpic() {
                    return contentpic;
                }

                public int getDateline() {
                    return dateline;
                }

                public String getDes() {
                    return des;
                }

                public int getDownnumber() {
                    return downnumber;
                }

                public int getId() {
                    return id;
                }

                public int getPaixu() {
                    return paixu;
                }

                public String getPic() {
                    return pic;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public void setAznumber(int aznumber) {
                    this.aznumber = aznumber;
                }

                public void setClick(int click) {
                    this.click = click;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public void setContentpic(String contentpic) {
                    this.contentpic = contentpic;
                }

                public void setDateline(int dateline) {
                    this.dateline = dateline;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public void setDownnumber(int downnumber) {
                    this.downnumber = downnumber;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPaixu(int paixu) {
                    this.paixu = paixu;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
