/*
 * Trial and purchase data for a video. It holds a probation flag with its title and purchase text,
 * two time values, an action string and a nested PurchaseContentBean of text lines and button
 * items. Accessors exist only for the probation fields and purchase_content; the times and the
 * action are used as public fields.
 */
package com.syravan.module.model;

import java.util.List;

public class VideoInfoPurchaseinfo {

    public int probation;
    public String probation_title;
    public String probation_purchase;
    /**
     * No getter or setter; both times are read as public ints.
     */
    public int video_task_time;
    public int probation_time;
    public PurchaseContentBean purchase_content;
    public String action;

    public int getProbation() {
        return probation;
    }

    public String getProbation_purchase() {
        return probation_purchase;
    }

    public String getProbation_title() {
        return probation_title;
    }

    public PurchaseContentBean getPurchase_content() {
        return purchase_content;
    }

    public void setProbation(int probation) {
        this.probation = probation;
    }

    public void setProbation_purchase(String probation_purchase) {
        this.probation_purchase = probation_purchase;
    }

    public void setProbation_title(String probation_title) {
        this.probation_title = probation_title;
    }

    public void setPurchase_content(PurchaseContentBean purchase_content) {
        this.purchase_content = purchase_content;
    }

    /**
     * A non-static inner class, so creating one requires an enclosing VideoInfoPurchaseinfo
     * instance. It has accessors for content only; items has none.
     */
    public class PurchaseContentBean {
        public String[] content;
        public List<VideoInfoPurchaseinfoButtomItem> items;

        public String[] getContent() {
            return content;
        }

        public void setContent(String[] content) {
            this.content = content;
        }
    }

}
