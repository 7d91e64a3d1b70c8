/*
 * Holds the views of a book's first page in the reader: cover, title, note, author layouts and
 * name text. The fields are filled by ButterKnife when the constructor runs.
 */
package com.syravan.module.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravan.module.R;

/**
 * Suppresses the lint warning about using R.id values as annotation arguments, which the BindView
 * annotations below require.
 */
@SuppressLint("NonConstantResourceId")
public class ViewHolderFirstPage {

    @BindView(R.id.book_first_author_first_layout)
    public LinearLayout firstLayout;
    @BindView(R.id.book_first_author_second_layout)
    public LinearLayout secondLayout;
    @BindView(R.id.book_first_cover)
    public ImageView cover;
    @BindView(R.id.book_first_name)
    public TextView title;
    @BindView(R.id.book_first_content_tv)
    public TextView note;
    @BindView(R.id.book_first_author_line)
    public View line;
    @BindView(R.id.book_first_author_tv)
    public TextView author;
    @BindView(R.id.book_author_tv)
    public TextView name;
    /**
     * All fields are set by the time the constructor returns; the generated binding throws if any
     * id is absent.
     */
    public ViewHolderFirstPage(View view) {
        ButterKnife.bind(this, view);
    }
}
