/*
 * Holds a company string and a list of About entries, each with title, content and action strings.
 * Every type here only stores and returns values through getters and setters, with no checks and
 * no defaults beyond null.
 */
package com.syravan.module.model;

import java.util.List;

public class AboutBean {

    private List<About> about;

    private String company;

    public List<About> getAbout() {
        return about;
    }

    public String getCompany() {
        return company;
    }

    public void setAbout(List<About> about) {
        this.about = about;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Inner and non-static, so creating one with new needs an enclosing AboutBean instance; its
     * fields are public as well as wrapped by accessors.
     */
    public class About {
        public String action;
        public String content;
        public String title;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
