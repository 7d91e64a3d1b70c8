/*
 * A centred dialog that lists a title and a set of description lines from a list of strings,
 * closed by an OK button. initData uses the first string as the title and adds one grey 14 dp
 * TextView per remaining string. initView fixes the panel to screen width minus 100 dp, with a
 * height of 48/53 of that width, and gives it a rounded background.
 */
package com.syravan.module.ui.dialog;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class DescriptionDialogFragment extends BaseDialogFragment {


    @BindView(R.id.dialog_movie_ticket_layout)
    RelativeLayout dialogLayout;
    @BindView(R.id.dialog_movie_ticket_title)
    TextView dialogText;
    @BindView(R.id.dialog_movie_ticket_content)
    LinearLayout dialogContent;
    /**
     * The first entry is the title and each later entry becomes its own line; it may be null.
     */
    private List<String> content;

    public DescriptionDialogFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.diaolog_movieticket;
    }

    @Override
    public void initInfo(String ids) {
    }

    @Override
    public void initData() {
        // A null or empty list leaves the title and content exactly as the layout defines them.
        if (content == null || content.isEmpty()) return;
        for (int i = 0; i < content.size(); i++) {
            String c = content.get(i);
            if (i == 0) {
                dialogText.setText(c);
            } else {
                TextView textView = new TextView(activity);
                textView.setText(c);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_a9));
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each added line gets 5 dp of space above and below, so lines stay evenly spaced
                // in the content container.
                titleParams.topMargin = ImageUtil.dp2px(activity, 5);
                titleParams.bottomMargin = ImageUtil.dp2px(activity, 5);
                dialogContent.addView(textView, titleParams);
            }
        }
    }

    @Override
    public void initView() {
        int mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100);
        // Integer arithmetic truncates the result: a width of 780 px gives 780*48/53 = 706 px.
        int mHeight = mWidth * 48 / 53;
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        dialogLayout.setLayoutParams(layoutParams);
        // The background has corner radius 10 and a colour taken from ColorsUtil.
        dialogLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
    }


    @OnClick(R.id.dialog_movie_ticket_ok)
    public void movieTicketClick(View view) {
        // The OK button only closes the dialog; no result is passed back.
        dismissAllowingStateLoss();
    }


    /**
     * The list is stored as given and read in initData, so the list the caller passes decides the
     * dialog's text.
     */
    public DescriptionDialogFragment(FragmentActivity activity, List<String> content) {
        super(Gravity.CENTER, activity);
        this.content = content;
    }
}
