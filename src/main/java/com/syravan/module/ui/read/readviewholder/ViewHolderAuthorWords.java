/*
 * Holds the views of the author-words block of a reader page, filled by ButterKnife from the
 * layout ids in the annotations.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class ViewHolderAuthorWords {
    @BindView(R.id.book_author_layout)
    public LinearLayout linearLayout;
    @BindView(R.id.book_author_line)
    public View line;
    @BindView(R.id.book_author_title)
    public TextView title;
    @BindView(R.id.book_author_name)
    public TextView name;
    @BindView(R.id.book_author_image)
    public RoundImageView imageView;
    @BindView(R.id.book_author_content)
    public TextView content;
    /**
     * ButterKnife.bind runs the generated ViewHolderAuthorWords_ViewBinding, which throws if any
     * annotated id is missing from the view.
     */
    public ViewHolderAuthorWords(View view) {
        ButterKnife.bind(this, view);
    }
}
