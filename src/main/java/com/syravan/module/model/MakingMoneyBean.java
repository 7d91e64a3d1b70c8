package com.syravan.module.model;

import java.util.List;

public class MakingMoneyBean {
    public Top top;
    public List<Hyfy> hyfy;
    public List<Tap> tap;

    /**
     * These nested classes are non-static, so each instance needs an enclosing MakingMoneyBean.
     */
    public class Bg {
        public String icon;//：背景图*
        public String title;//：标题*
        public String title_cor;//：字体颜色*
    }
    public class LvInfo {
        public String experi;//说明*
        public int lv_id;//等级*
        public int starnum;//等级*
        public int endNum;//达到下一等级邀请人数*
        /**
         * This is a float, unlike the int counts around it, so the distance may be fractional.
         */
        public float nextNum;//距离下一等级*
    }

    public class Top {
        public int userCount;//已邀请人数*
        public float totalMoney;//总收益*
        public Bg bg;//背景信息*
        public LvInfo lvInfo;//等级信息*
    }

    public class Hyfy {
        public String fy;//好友返佣
        public String lj;//累计收益
    }
    public class Tap {
        public int type;// type-价格类型 1WeChat 2 ALIPAY 4 保证金*
        public String title;
    }
}
