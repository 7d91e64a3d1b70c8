/*
 * Adds a list of Comment entries to what PublicPage holds.
 */
package com.syravan.module.model;

import java.util.List;

public class CommentItem extends PublicPage {
    public List<Comment> list;
}
