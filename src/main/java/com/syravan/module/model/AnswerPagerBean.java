/*
 * Holds a note and a list of choice questions. Each Question keeps its text, a list of answer
 * strings, an int r_a, a remind string and a chooseIndex that starts at -1 and changes only
 * through setChooseIndex.
 */
package com.syravan.module.model;

import java.util.List;

public class AnswerPagerBean {
    private String note;
    private List<Question> choice_question;

    public List<Question> getChoice_question() {
        return choice_question;
    }


    public void setChoice_question(List<Question> choice_question) {
        this.choice_question = choice_question;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Non-static inner class, so each Question needs an enclosing AnswerPagerBean and is created
     * with outer.new Question().
     */
    public class Question {
        private String q;
        private int r_a;
        private List<String> a;
        private String remind;
        /**
         * Starts at -1, which lies outside every valid list index, so it can be told apart from
         * index 0.
         */
        private int chooseIndex = -1;

        public List<String> getA() {
            return a;
        }

        public int getChooseIndex() {
            return chooseIndex;
        }

        public String getQ() {
            return q;
        }

        public int getR_a() {
            return r_a;
        }

        public String getRemind() {
            return remind;
        }

        public void setA(List<String> a) {
            this.a = a;
        }

        /**
         * No bounds check is done: any int, including values past the end of the answer list, is
         * stored.
         */
        public void setChooseIndex(int chooseIndex) {
            this.chooseIndex = chooseIndex;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public void setR_a(int r_a) {
            this.r_a = r_a;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }
    }

}
