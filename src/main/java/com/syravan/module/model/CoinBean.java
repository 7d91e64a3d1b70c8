/*
 * Holds a coin and cash account summary and extends PublicPage. The fields mix types: coin_today
 * and availableCoin are ints, while availableCash, historyCoin and historyCash are Strings,
 * matching sample values such as "29.20". Coin history and cash history share one shape,
 * CoinDataBean, which holds a title and a list of PayGoldDetail rows.
 */
package com.syravan.module.model;

import java.util.List;

public class CoinBean extends PublicPage {

    /**
     * coin_today : 133
     * coinUnit : 元
     * coinExchangeRate : 195金币=0.10元
     * availableCoin : 5690
     * availableCash : 29.20
     * historyCoin : 133
     * historyCash : 1.29
     * coin_detail : {"title":"金币明细","list":[{"orderid":"111119565","time":"05-03 15:53","money":"-10元","gold":"133","title":"vip月卡"},{"orderid":"111117169","time":"05-03 15:04","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111116157","time":"04-27 11:46","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111115529","time":"04-25 15:05","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111115533","time":"04-05 15:00","money":"50元","gold":"974","title":"充值"},{"orderid":"111115218","time":"04-05 19:00","money":"50元","gold":"974","title":"充值"},{"orderid":"111155158","time":"04-05 15:00","money":"50元","gold":"974","title":"充值"}]}
     * cash_detail : {"title":"现金明细","list":[{"orderid":"111119565","time":"05-02 15:30","money":"50元","title":"提现"},{"orderid":"111117169","time":"04-27 15:00","money":"50元","title":"提现"},{"orderid":"111116157","time":"04-21 11:40","money":"25.99元","title":"提现"},{"orderid":"111115529","time":"04-11 15:05","money":"25.99元","title":"提现"}]}
     */

    public int coin_today;
    public String coinUnit;
    /**
     * coinExchangeRate is display text, such as the sample's rate line, and no rate is parsed from
     * it here.
     */
    public String coinExchangeRate;
    /**
     * availableCoin is an int while availableCash is a String, so the two cannot be combined
     * without a parse.
     */
    public int availableCoin;
    public String availableCash;
    public String historyCoin;
    public String historyCash;
    public CoinDataBean coin_detail;
    public CoinDataBean cash_detail;
    /**
     * A list of explanation lines with no accessor; it stays null until assigned.
     */
    public List<String> coin_explain;

    /**
     * One detail section. It is an inner, non-static class, so instances need an enclosing
     * CoinBean.
     */
    public class CoinDataBean {
        /**
         * title : 金币明细
         * list : [{"orderid":"111119565","time":"05-03 15:53","money":"-10元","gold":"133","title":"vip月卡"},{"orderid":"111117169","time":"05-03 15:04","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111116157","time":"04-27 11:46","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111115529","time":"04-25 15:05","money":"25.99元","gold":"506","title":"vip周卡"},{"orderid":"111115533","time":"04-05 15:00","money":"50元","gold":"974","title":"充值"},{"orderid":"111115218","time":"04-05 19:00","money":"50元","gold":"974","title":"充值"},{"orderid":"111155158","time":"04-05 15:00","money":"50元","gold":"974","title":"充值"}]
         */

        public String title;
        public List<PayGoldDetail> list;

    }
}
