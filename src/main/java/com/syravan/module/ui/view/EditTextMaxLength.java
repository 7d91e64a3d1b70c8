/*
 * An EditText capped at MAX_LENGTH characters that shows an error toast through MyToash whenever
 * input is cut off by the cap.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.syravan.module.ui.utils.MyToash;

/**
 * 限制最多输入字数的输入框（评论），超出时提示
 */
public class EditTextMaxLength extends AppCompatEditText {

    private static final int MAX_LENGTH = 500;

    public EditTextMaxLength(Context context) {
        super(context);
        init();
    }

    public EditTextMaxLength(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextMaxLength(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when the whole insertion fits, and a shortened or
                // empty sequence when it does not. A non-null result with a non-empty source
                // therefore means typed or pasted text was dropped. Deletions have end equal to
                // start and never show the toast.
                if (result != null && end > start) {
                    MyToash.ToashError(getContext(), "最多输入" + MAX_LENGTH + "个字");
                }
                return result;
            }
        }});
    }
}
