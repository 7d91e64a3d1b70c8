/*
 * Has no fields, so only the object's class carries any meaning.
 */
package com.syravan.module.eventbus;

public class AnswerRefresh {
    public AnswerRefresh() {
    }
}
