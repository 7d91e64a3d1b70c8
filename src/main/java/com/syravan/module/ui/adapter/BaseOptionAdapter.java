/*
 * Shows a list of watched videos, with a delete mode in which rows can be ticked. The host screen
 * passes in its select-all and delete TextViews. setDelStatus switches modes and empties the
 * selection, selectAll ticks or unticks every row, and a row click in delete mode adds or removes
 * that item from checkedBookList. After any selection change, refreshBtn rewrites both buttons
 * from the shared state in checkedBookList, AllChoose and total_count. In normal mode a row click
 * opens VideoInfoLookActivity for that video.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.ISMaxCountBeen;
import com.syravan.module.ui.activity.VideoInfoLookActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseOptionAdapter extends BaseRecAdapter<ISMaxCountBeen, BaseRecViewHolder> {
    /**
     * Mode code passed in by the host; onHolder reads it to choose which field becomes the row
     * title.
     */
    public int OPTION;
    /**
     * True when every item is selected; selectAll toggles it, refreshBtn recomputes it after a row
     * click, and setDelStatus clears it.
     */
    public boolean AllChoose;
    /**
     * Delete mode: checkboxes are shown and row clicks toggle the selection instead of opening the
     * video.
     */
    public boolean mIsDeletable;
    public List checkedBookList;//选中列表
    /**
     * Item count captured when the selection last changed; the delete button shows it while
     * AllChoose is set.
     */
    public int total_count;
    TextView selectAllText, deleteText;
    private int itemWidth, spacing, itemHeight;

    public BaseOptionAdapter(List<ISMaxCountBeen> totalList, Activity activity, int OPTION, TextView selectAll, TextView delete) {
        super(totalList, activity);
        this.OPTION = OPTION;
        this.selectAllText = selectAll;
        this.deleteText = delete;
        checkedBookList = new ArrayList();
        // Thumbnail width is 208/705 of the screen width minus 20dp of margin. For example, a
        // 1080px screen at 3x density gives (1080 - 60) * 208 / 705 = 300.9, truncated to 300px,
        // and the height is then 300 * 0.5714, truncated to 171px.
        itemWidth = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20f)) * 208 / 705f);
        itemHeight = (int) (itemWidth * 0.5714f);
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        // With a null parent, the root's XML layout attributes are not applied as layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_player_record, null, false);
        return new VideoHistoryDateHolder(view);
    }
    /**
     * Updates the select-all and delete labels from the selection. With isItemChecked true (a row
     * click), it first recounts total_count and decides whether all rows are ticked; with false,
     * it keeps AllChoose as the caller left it. For example, 5 rows with 2 ticked gives AllChoose
     * false and a delete label formatted with 2; with all 5 ticked, the label is formatted with
     * total_count, which is 5.
     */
    public  void refreshBtn(int OPTION, boolean isItemChecked){
        int count = checkedBookList.size();
        if(isItemChecked){
            total_count = list.size();
            if(count == total_count){
                AllChoose = true;
            }else{
                AllChoose = false;
            }
        }

        if(AllChoose){
            selectAllText.setText(LanguageUtil.getString(activity, R.string.cencle_select_all));
        }else{
            selectAllText.setText(LanguageUtil.getString(activity, R.string.select_all));
        }

        // With nothing selected, the delete button is disabled and grey and shows the plain delete
        // label.
        if(count == 0){
            deleteText.setClickable(false);
            deleteText.setTextColor(Color.GRAY);
            deleteText.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_shangchu));
        }else{
            deleteText.setClickable(true);
            deleteText.setText(String.format(LanguageUtil.getString(activity, R.string.noverfragment_shanchushuji2), AllChoose ? total_count : count ));
            deleteText.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
        }
    }
    /**
     * Acts only in delete mode. Toggles AllChoose and refills checkedBookList with every item or
     * with none. It then redraws the rows so the checkboxes match and refreshes the buttons
     * without recomputing AllChoose.
     */
    public void selectAll(int OPTION) {
        if (mIsDeletable) {
            AllChoose = !AllChoose;
            checkedBookList.clear();
            if (AllChoose) {
                checkedBookList.addAll(list);
            }
            // total_count follows the full list, so it stays the item count after a deselect-all.
            total_count = list.size();
            notifyDataSetChanged();
            refreshBtn(OPTION,false);
        }
    }

    /**
     * Enters or leaves delete mode; the selection is always emptied, so each mode starts with
     * nothing ticked. Only on entering are the buttons reset to a disabled delete label and a
     * select-all label; leaving does not touch their text.
     */
    public void setDelStatus(boolean enable) {
        checkedBookList.clear();
        AllChoose = false;
        this.mIsDeletable = enable;
        // Rebinds every row so the checkboxes appear or hide to match the new mode.
        notifyDataSetChanged();

        if (mIsDeletable) {
            deleteText.setClickable(false);
            deleteText.setTextColor(Color.GRAY);
            deleteText.setText(LanguageUtil.getString(activity,R.string.ReadHistoryFragment_shangchu));
            selectAllText.setText(LanguageUtil.getString(activity,R.string.select_all));
        }
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, final ISMaxCountBeen item, int position) {
        final VideoHistoryDateHolder b = (VideoHistoryDateHolder) holder;
        // The divider under the row is hidden only at the position equal to NoLinePosition.
        b.view_03.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);

        // A null item keeps the row's space but hides its content, since INVISIBLE is used rather
        // than GONE.
        if (item == null){
            b.item_record_layout.setVisibility(View.INVISIBLE);
        }else {
            b.item_record_layout.setVisibility(View.VISIBLE);
            // The thumbnail and the 20dp strip below it are sized to the width computed in the
            // constructor, so all rows line up.
            ViewGroup.LayoutParams params = b.itemPlayerRecordImg.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            b.itemPlayerRecordImg.setLayoutParams(params);
            ViewGroup.LayoutParams paramProgress = b.item_video_list_bottom.getLayoutParams();
            paramProgress.width = itemWidth;
            paramProgress.height = ImageUtil.dp2px(activity, 20f);
            b.item_video_list_bottom.setLayoutParams(paramProgress);

            // Items must be BaseVideo here; any other ISMaxCountBeen type throws
            // ClassCastException.
            final BaseVideo video = (BaseVideo)item;
            b.item_player_score.setText(video.getFlag());
            MyGlide.GlideImageNoSize(activity, video.getCover(), b.itemPlayerRecordImg);
            // OPTION 37 shows the video name and 38 shows the title.
            if (OPTION == 37){
                b.itemPlayerRecordTitle.setText(video.getVideo_name());
            }else if (OPTION == 38){
                b.itemPlayerRecordTitle.setText(video.getTitle());
            }

            b.itemPlayerRecordTime.setText(video.watch_time);
            // The tag badge appears only for a non-null, non-empty tag, drawn on a shape filled
            // with the lowyellow color.
            if (video.tag != null && !video.tag.isEmpty()) {
                b.item_player_record_flag.setVisibility(View.VISIBLE);
                b.item_player_record_flag.setText(video.tag);
                b.item_player_record_flag.setBackground(MyShape.setMyshape(0, 0, ImageUtil.dp2px(activity, 2f)
                        , ImageUtil.dp2px(activity, 2f), ContextCompat.getColor(activity, R.color.lowyellow)));
            } else {
                b.item_player_record_flag.setVisibility(View.GONE);
            }

            // Both branches set the checkbox and the click listener on every bind, because a
            // recycled holder may carry state from another row or mode.
            if (mIsDeletable) {
                b.item_bianji_checkBox.setVisibility(View.VISIBLE);
                b.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Membership is tested with contains, which uses equals on the item, so
                        // each click toggles this item into or out of the selection.
                        if (!checkedBookList.contains(item)) {
                            checkedBookList.add(item);
                            b.item_bianji_checkBox.setVisibility(View.VISIBLE);
                            b.item_bianji_checkBox.setChecked(true);
                        } else {
                            checkedBookList.remove(item);
                            b.item_bianji_checkBox.setVisibility(View.VISIBLE);
                            b.item_bianji_checkBox.setChecked(false);
                        }
                        // Passing true makes refreshBtn recount, so ticking the last unticked row
                        // turns AllChoose on and unticking any row turns it off.
                        refreshBtn(OPTION, true);
                    }
                });

                // Restores the tick from the selection list whenever a row is rebound, for example
                // after selectAll redraws the list.
                if (checkedBookList.contains(item)) {
                    b.item_bianji_checkBox.setChecked(true);
                } else {
                    b.item_bianji_checkBox.setChecked(false);
                }
            } else {
                b.item_bianji_checkBox.setChecked(false);
                b.item_bianji_checkBox.setVisibility(View.GONE);
                b.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In normal mode the clicked video is passed to VideoInfoLookActivity
                        // under the key baseVideo.
                        Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                        intent.putExtra("baseVideo", video);
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * BaseOptionAdapter$VideoHistoryDateHolder_ViewBinding fills these fields from the ids in the
     * annotations.
     */
    class VideoHistoryDateHolder extends BaseRecViewHolder {

        @BindView(R.id.item_player_record_img)
        ImageView itemPlayerRecordImg;
        @BindView(R.id.item_player_record_title)
        TextView itemPlayerRecordTitle;
        @BindView(R.id.item_player_record_time)
        TextView itemPlayerRecordTime;
        @BindView(R.id.item_player_record_flag)
        TextView item_player_record_flag;
        @BindView(R.id.item_bianji_checkBox)
        CheckBox item_bianji_checkBox;
        @BindView(R.id.item_history_layout)
        LinearLayout item_record_layout;
        @BindView(R.id.item_video_list_bottom)
        FrameLayout item_video_list_bottom;
        @BindView(R.id.item_player_score)
        TextView item_player_score;
        @BindView(R.id.public_list_line_id)
        View view_03;

        VideoHistoryDateHolder(View itemView) {
            super(itemView);
        }
    }

}
