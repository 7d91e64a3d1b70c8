/*
 * Holds a banner string, a note string and a list of question-and-answer pairs, storing and
 * returning references without copying.
 */
package com.syravan.module.model;

import java.util.List;

public class AnswerFaqBean {
    private String banner;
    private String note;
    private List<Faq> faq;

    public String getBanner() {
        return banner;
    }

    public List<Faq> getFaq() {
        return faq;
    }

    public String getNote() {
        return note;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFaq(List<Faq> faq) {
        this.faq = faq;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing AnswerFaqBean; outside code
     * creates one with outer.new Faq().
     */
    public class Faq {
        private String q;
        private String a;

        public String getA() {
            return a;
        }

        public String getQ() {
            return q;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setQ(String q) {
            this.q = q;
        }
    }
}
