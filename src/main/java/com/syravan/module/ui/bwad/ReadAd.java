/*
 * Pairs an ad with reward settings: a show flag and a chapter count.
 */
package com.syravan.module.ui.bwad;

public class ReadAd {
    public BaseAd Advert;
    public RewardConf reward_conf;

    public class RewardConf {
        public boolean can_show;
        public int chapter_num;
    }
}
