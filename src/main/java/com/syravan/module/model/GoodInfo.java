/*
 * Groups three values: a public ShopPursureBean.MyUser reference, a ShopBean.Goods stored as hot,
 * and a nested Goodsinfo record with dozens of fields. Goodsinfo in turn holds a list of GoodsDesc
 * entries, each with a single public imgurl string, plus a list of strings named pics. Nothing in
 * these types computes or validates anything; each value is stored and returned unchanged. Whoever
 * fills the object decides which fields get set. Reference fields left unset stay null, and int
 * fields left unset read as 0.
 */
package com.syravan.module.model;

import java.util.List;

public class GoodInfo {

    /**
     * Reached only as a public field, unlike hot and goodsinfo. There is no getMyuser or
     * setMyuser, so changing how it is exposed means updating every place that reads or writes it
     * directly.
     */
    public ShopPursureBean.MyUser myuser;
    /**
     * Null until setHot is called. getHot returns this same reference, so changes made through the
     * returned object show up here too.
     */
    private ShopBean.Goods hot;
    /**
     * Null until setGoodsinfo is called. Callers reading any product detail must check for null
     * first, because getGoodsinfo returns the field as is.
     */
    private Goodsinfo goodsinfo;

    public ShopBean.Goods getHot() {
        return hot;
    }

    public Goodsinfo getGoodsinfo() {
        return goodsinfo;
    }

    public void setHot(ShopBean.Goods hot) {
        this.hot = hot;
    }

    public void setGoodsinfo(Goodsinfo goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    /**
     * Static nested, so it can be created without a GoodInfo instance and attached later with
     * setGoodsinfo. Its fields fall into three kinds by type. Int fields default to 0 when unset,
     * so a stored 0 cannot be told apart from a value that was never set. String fields keep their
     * text exactly as given, with no parsing. Object fields accept any value, including null, and
     * callers must check the runtime type before casting.
     */
    public static class Goodsinfo {
        private int supplier_id;
        private int comment_num;
        /**
         * total, count, deal_num, sale_num, sale_virtual, comment_num, praise_num, coll_num and
         * onclick are independent ints. Setting one never updates another, so any sum or ratio
         * between them must be worked out by the caller.
         */
        private int total;
        private int dispatch_type;
        private int integral_cate;
        private int deal_num;
        private int deal_lv;
        private int related_goods_id;
        private int is_live;
        /**
         * The is_ fields and similar flags such as hasoption, checked and onsale are ints rather
         * than booleans, so any int can be stored, not only 0 and 1. A reader that tests for
         * equality with 1 and one that tests for nonzero will disagree on a value such as 2.
         */
        private int is_hot;
        private int cate_id;
        private int hasoption;
        private int goods_coll;
        private int coll_num;
        /**
         * Stored as a plain int, with no conversion to a date or time type anywhere in this class.
         */
        private int addtime;
        /**
         * Kept as text, like user_price, zs_price, market_price, shop_price, edmoney and the min
         * and max market prices. Comparing or adding prices needs each string parsed first. A
         * value such as "12.50" is returned exactly as stored, and an unset one is null rather
         * than zero.
         */
        private String dispatch_price;
        private int shop_id;
        private int count;
        private String edmoney;
        private int is_recycle;
        private int is_activity;
        /**
         * A bare int with no uniqueness check. related_goods_id, cate_id, shcate_id, type_id,
         * shop_id, supplier_id and brand_id are likewise bare ints, so nothing here ties them to
         * any other record.
         */
        private int id;
        private int zonghe_lv;
        private int praise_lv;
        private int shcate_id;
        private String goods_brief;
        private int sale_virtual;
        private String user_price;
        private String fuwu;
        private int checked;
        private int praise_num;
        private int onsale;
        /**
         * One of several Object-typed fields, along with goods_sn, dispatch_id, edareas,
         * edareas_code, keywords, taobao_url, integral, min_price, ednum, product_sn and
         * max_price. Their getters return Object, so a caller must test with instanceof before
         * casting, and null is a possible value for each.
         */
        private Object leixing;
        private String goods_name;
        private int type_id;
        private Object goods_sn;
        private int is_special;
        private String max_market_price;
        private Object dispatch_id;
        private int shopzh_lv;
        private int sale_num;
        private int is_send_free;
        private String zs_price;
        private int display_order;
        private String market_price;
        private String video_url;
        private Object edareas;
        private int onclick;
        private String shop_price;
        private Object edareas_code;
        private String video_thumb;
        private String search_keywords;
        private String shuxings;
        private String min_market_price;
        private String thumb_url;
        private int is_new;
        private int is_recommend;
        private int weight;
        private Object keywords;
        private Object taobao_url;
        private Object integral;
        /**
         * min_price and max_price are Object while min_market_price and max_market_price are
         * String. The two pairs cannot be compared without first converting both to a common
         * numeric type.
         */
        private Object min_price;
        private int supplier_check;
        private int brand_id;
        private Object ednum;
        private String url;
        private Object product_sn;
        private Object max_price;
        /**
         * Null until setGoods_desc is called. The getter returns the stored list itself, so adding
         * or removing items through it changes this object.
         */
        private List<GoodsDesc> goods_desc;
        /**
         * Follows the same rule as goods_desc: the list is stored as passed with no checks, so
         * null, empty or duplicate entries pass through unchanged.
         */
        private List<String> pics;

        /**
         * Each getter and setter below reads or assigns exactly one field. They add no validation,
         * so any int, any string or any object, including null for non-primitive types, is stored
         * exactly as passed.
         */
        public int getSupplier_id() {
            return supplier_id;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getTotal() {
            return total;
        }

        public int getDispatch_type() {
            return dispatch_type;
        }

        public int getIntegral_cate() {
            return integral_cate;
        }

        public int getDeal_num() {
            return deal_num;
        }

        public int getDeal_lv() {
            return deal_lv;
        }

        public int getRelated_goods_id() {
            return related_goods_id;
        }

        public int getIs_live() {
            return is_live;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getCate_id() {
            return cate_id;
        }

        public int getHasoption() {
            return hasoption;
        }

        public int getGoods_coll() {
            return goods_coll;
        }

        public int getColl_num() {
            return coll_num;
        }

        public int getAddtime() {
            return addtime;
        }

        public String getDispatch_price() {
            return dispatch_price;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getCount() {
            return count;
        }

        public String getEdmoney() {
            return edmoney;
        }

        public int getIs_recycle() {
            return is_recycle;
        }

        public int getIs_activity() {
            return is_activity;
        }

        public int getId() {
            return id;
        }

        public int getZonghe_lv() {
            return zonghe_lv;
        }

        public int getPraise_lv() {
            return praise_lv;
        }

        public int getShcate_id() {
            return shcate_id;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public int getSale_virtual() {
            return sale_virtual;
        }

        public String getUser_price() {
            return user_price;
        }

        public String getFuwu() {
            return fuwu;
        }

        public int getChecked() {
            return checked;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public int getOnsale() {
            return onsale;
        }

        /**
         * Returns the value typed as Object. A caller must cast to whatever concrete type it
         * expects, and a wrong guess fails with a ClassCastException at the cast.
         */
        public Object getLeixing() {
            return leixing;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getType_id() {
            return type_id;
        }

        public Object getGoods_sn() {
            return goods_sn;
        }

        public int getIs_special() {
            return is_special;
        }

        public String getMax_market_price() {
            return max_market_price;
        }

        public Object getDispatch_id() {
            return dispatch_id;
        }

        public int getShopzh_lv() {
            return shopzh_lv;
        }

        public int getSale_num() {
            return sale_num;
        }

        public int getIs_send_free() {
            return is_send_free;
        }

        public String getZs_price() {
            return zs_price;
        }

        public int getDisplay_order() {
            return display_order;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getVideo_url() {
            return video_url;
        }

        public Object getEdareas() {
            return edareas;
        }

        public int getOnclick() {
            return onclick;
        }

        public String getShop_price() {
            return shop_price;
        }

        public Object getEdareas_code() {
            return edareas_code;
        }

        public String getVideo_thumb() {
            return video_thumb;
        }

        public String getSearch_keywords() {
            return search_keywords;
        }

        public String getShuxings() {
            return shuxings;
        }

        public String getMin_market_price() {
            return min_market_price;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getWeight() {
            return weight;
        }

        public Object getKeywords() {
            return keywords;
        }

        public Object getTaobao_url() {
            return taobao_url;
        }

        public Object getIntegral() {
            return integral;
        }

        public Object getMin_price() {
            return min_price;
        }

        public int getSupplier_check() {
            return supplier_check;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public Object getEdnum() {
            return ednum;
        }

        public String getUrl() {
            return url;
        }

        public Object getProduct_sn() {
            return product_sn;
        }

        public Object getMax_price() {
            return max_price;
        }

        /**
         * Hands out the stored list rather than a copy. Iterating it while another caller modifies
         * it through the same reference can raise ConcurrentModificationException.
         */
        public List<GoodsDesc> getGoods_desc() {
            return goods_desc;
        }

        public List<String> getPics() {
            return pics;
        }

        /**
         * Setters can run in any order and each touches only its own field. A partly filled
         * Goodsinfo is therefore a normal state, and readers must cope with defaults in any field.
         */
        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDispatch_type(int dispatch_type) {
            this.dispatch_type = dispatch_type;
        }

        public void setIntegral_cate(int integral_cate) {
            this.integral_cate = integral_cate;
        }

        public void setDeal_num(int deal_num) {
            this.deal_num = deal_num;
        }

        public void setDeal_lv(int deal_lv) {
            this.deal_lv = deal_lv;
        }

        public void setRelated_goods_id(int related_goods_id) {
            this.related_goods_id = related_goods_id;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setHasoption(int hasoption) {
            this.hasoption = hasoption;
        }

        public void setGoods_coll(int goods_coll) {
            this.goods_coll = goods_coll;
        }

        public void setColl_num(int coll_num) {
            this.coll_num = coll_num;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public void setDispatch_price(String dispatch_price) {
            this.dispatch_price = dispatch_price;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEdmoney(String edmoney) {
            this.edmoney = edmoney;
        }

        public void setIs_recycle(int is_recycle) {
            this.is_recycle = is_recycle;
        }

        public void setIs_activity(int is_activity) {
            this.is_activity = is_activity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setZonghe_lv(int zonghe_lv) {
            this.zonghe_lv = zonghe_lv;
        }

        public void setPraise_lv(int praise_lv) {
            this.praise_lv = praise_lv;
        }

        public void setShcate_id(int shcate_id) {
            this.shcate_id = shcate_id;
        }

        public void setGoods_brief(String goods_brief) {
            this.goods_brief = goods_brief;
        }

        public void setSale_virtual(int sale_virtual) {
            this.sale_virtual = sale_virtual;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public void setOnsale(int onsale) {
            this.onsale = onsale;
        }

        /**
         * Accepts any object, including null, with no type check. Later readers see whatever
         * runtime type was passed here.
         */
        public void setLeixing(Object leixing) {
            this.leixing = leixing;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setGoods_sn(Object goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setIs_special(int is_special) {
            this.is_special = is_special;
        }

        public void setMax_market_price(String max_market_price) {
            this.max_market_price = max_market_price;
        }

        public void setDispatch_id(Object dispatch_id) {
            this.dispatch_id = dispatch_id;
        }

        public void setShopzh_lv(int shopzh_lv) {
            this.shopzh_lv = shopzh_lv;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public void setIs_send_free(int is_send_free) {
            this.is_send_free = is_send_free;
        }

        public void setZs_price(String zs_price) {
            this.zs_price = zs_price;
        }

        public void setDisplay_order(int display_order) {
            this.display_order = display_order;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setEdareas(Object edareas) {
            this.edareas = edareas;
        }

        public void setOnclick(int onclick) {
            this.onclick = onclick;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public void setEdareas_code(Object edareas_code) {
            this.edareas_code = edareas_code;
        }

        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }

        public void setSearch_keywords(String search_keywords) {
            this.search_keywords = search_keywords;
        }

        public void setShuxings(String shuxings) {
            this.shuxings = shuxings;
        }

        public void setMin_market_price(String min_market_price) {
            this.min_market_price = min_market_price;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public void setTaobao_url(Object taobao_url) {
            this.taobao_url = taobao_url;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public void setMin_price(Object min_price) {
            this.min_price = min_price;
        }

        public void setSupplier_check(int supplier_check) {
            this.supplier_check = supplier_check;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public void setEdnum(Object ednum) {
            this.ednum = ednum;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setProduct_sn(Object product_sn) {
            this.product_sn = product_sn;
        }

        public void setMax_price(Object max_price) {
            this.max_price = max_price;
        }

        /**
         * Stores the caller's list by reference. Later changes the caller makes to that list show
         * through getGoods_desc without another call here.
         */
        public void setGoods_desc(List<GoodsDesc> goods_desc) {
            this.goods_desc = goods_desc;
        }

        /**
         * Stores the list by reference, like setGoods_desc. Passing null makes getPics return
         * null, not an empty list.
         */
        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }

    /**
     * Static nested entry type with a single public field and no accessors. A newly constructed
     * entry has imgurl set to null.
     */
    public static class GoodsDesc {

        /**
         * Read and written directly. Nothing checks that it is non-empty or well formed before it
         * is used.
         */
        public String imgurl;

    }
}
