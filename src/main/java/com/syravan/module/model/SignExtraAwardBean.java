/*
 * Pairs a description with a list of SignExtraAwardListBean items.
 */
package com.syravan.module.model;

import java.util.List;

public class SignExtraAwardBean {

    public  String desc;
    public List<SignExtraAwardListBean> items;
}
