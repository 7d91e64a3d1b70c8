/*
 * Binds a list of BaseVideo items into RecyclerView rows whose layout, image size and decorations
 * depend on an integer style fixed at construction. The constructor computes image dimensions and
 * padding from the screen width once. onCreateHolder picks one of three item layouts by style, and
 * onHolder then resizes the poster, sets rank badge, text and cover image, and attaches a click
 * handler per row. Clicks are debounced through the static PublicIntent.ClickTime and either open
 * VideoInfoLookActivity or go to the supplied SCOnItemClickListener. The ViewHolder's fields are
 * filled by PublicVideoListAdapter$ViewHolder_ViewBinding from the item layout's ids.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.syravan.module.model.PublicIntent;
import com.syravan.module.ui.activity.VideoInfoLookActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class PublicVideoListAdapter extends BaseRecAdapter<BaseVideo, PublicVideoListAdapter.ViewHolder> {
    /**
     * Layout mode chosen by the caller; 1, 2, 3, 5, 16, 19 and 20 get special handling. Values of
     * 10 and below use item_publicvideolistadapter and set the play count, values above 10 use the
     * vertical layout, and from 10 up the descriptive text lines are filled.
     */
    private int style;
    /**
     * Poster size in pixels, computed once in the constructor and applied on every bind; style 19
     * leaves both at 0.
     */
    private int imgHeight;
    private int imgWidth;
    private int spacing3Px;
    /**
     * Corner radius and paddings are assigned only for styles 1 and 5, with the radius also set
     * for 19; other styles keep 0.
     */
    private int cornerRadiusPx;
    private int paddingSmallPx;
    private int paddingTinyPx;
    /**
     * Optional callback; when it is null, or when style is 20, a click opens the detail screen
     * instead.
     */
    private SCOnItemClickListener myscOnItemClickListener;
    private boolean showISMaxCount;
    public View activity_recycleview_maxfoot;
    /**
     * Delegates all sizing to the three-argument constructor, then stores the callback.
     */
    public PublicVideoListAdapter(Activity act, int style, List<BaseVideo> list, SCOnItemClickListener scOnItemClickListener) {
        this(act, style, list);
        this.myscOnItemClickListener = scOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Styles above 10 use the vertical layout, except 19, which uses the search-index layout;
        // all others, including 10, use the default item layout. Each of these layouts must
        // contain every id the ViewHolder binds.
        if (style > 10) {
            if (style == 19) {
                return new ViewHolder(getViewByRes(R.layout.item_serachindex));
            }
            return new ViewHolder(getViewByRes(R.layout.item_public_video_list_adapter_vertical));
        } else {
            return new ViewHolder(getViewByRes(R.layout.item_publicvideolistadapter));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, BaseVideo baseVideo, final int position) {
        holder.item_publicvideolistadapter_video.setVisibility(View.VISIBLE);
        // The divider line is hidden only at the position equal to NoLinePosition from
        // BaseRecAdapter.
        holder.view_03.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams imgLayoutParams = holder.itemPublicvideolistadapterImg.getLayoutParams();
        imgLayoutParams.width = imgWidth;
        imgLayoutParams.height = imgHeight;
        holder.itemPublicvideolistadapterImg.setLayoutParams(imgLayoutParams);
        // The bottom strip gets imgWidth so it spans the poster; its height is a fixed 20 dp.
        ViewGroup.LayoutParams shadLayoutParams = holder.item_video_list_bottom.getLayoutParams();
        shadLayoutParams.width = imgWidth;
        shadLayoutParams.height = ImageUtil.dp2px(activity, 20);
        holder.item_video_list_bottom.setLayoutParams(shadLayoutParams);
        // Style 1 pads by column in a three-column grid, with paddingSmallPx on top in every case.
        // Positions 0, 3, 6 get no left padding, positions 1, 4, 7 get paddingTinyPx, and
        // positions 2, 5, 8 get paddingSmallPx.
        if (style == 1) {
            if (position % 3 == 0) {
                holder.item_publicvideolistadapter_layout.setPadding(0, paddingSmallPx, 0, 0);
            }
            else {
                if ((position-1) % 3 == 0) {
                    holder.item_publicvideolistadapter_layout.setPadding(paddingTinyPx, paddingSmallPx, 0, 0);
                }
                else {
                    holder.item_publicvideolistadapter_layout.setPadding(paddingSmallPx, paddingSmallPx, 0, 0);
                }
            }
        }
        else {
            // Style 16 numbers its first 20 rows, with medal images for positions 0 to 2 and a
            // default image after; position 4, for example, shows 5 on img_rank_default. Style 19
            // gives its first three rows rounded shapes in three black shades.
            if ((style == 16 && position < 20) || (style == 19 && position < 3)) {
                holder.item_publicvideolistadapter_rank.setVisibility(View.VISIBLE);
                holder.item_publicvideolistadapter_rank.setText(position + 1 + "");
                if (style == 16) {
                    int img = position == 0 ? R.mipmap.img_rank_one :
                            position == 1 ? R.mipmap.img_rank_two : position == 2 ? R.mipmap.img_rank_three : R.mipmap.img_rank_default;
                    holder.item_publicvideolistadapter_rank.setBackgroundResource(img);
                }
                else {
                    int bgColor = position == 0 ? R.color.black1 : position == 1 ? R.color.black_3 : R.color.black_6;
                    holder.item_publicvideolistadapter_rank.setBackground(MyShape.setMyshape(cornerRadiusPx, ContextCompat.getColor(activity, bgColor)));
                }
            }
            else {
                // Style 19 also numbers every later row, on a gray_3 rounded shape; other styles
                // hide the badge.
                if (style == 19) {
                    holder.item_publicvideolistadapter_rank.setText(position + 1 + "");
                    holder.item_publicvideolistadapter_rank.setBackground(MyShape.setMyshape(cornerRadiusPx, ContextCompat.getColor(activity, R.color.gray_3)));
                }
                else {
                    holder.item_publicvideolistadapter_rank.setVisibility(View.GONE);
                }

            }
        }
        // flag takes priority over score; when both are empty the score view keeps whatever text
        // it had.
        if (!TextUtils.isEmpty(baseVideo.flag)) {
            holder.itemPublicvideolistadapterScore.setText(baseVideo.flag);
        }
        else {
            if (!TextUtils.isEmpty(baseVideo.score)) {
                holder.itemPublicvideolistadapterScore.setText(baseVideo.score);
            }
        }

        if (!TextUtils.isEmpty(baseVideo.video_name)) {
            holder.itemPublicvideolistadapterName.setText(baseVideo.video_name);
        }

        // The listener captures this bind's position and item, so it is replaced on each bind.
        holder.item_publicvideolistadapter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止重复点击
                long nowTime = System.currentTimeMillis();
                // A click within 700 ms of the last accepted one is dropped. The timestamp is the
                // static PublicIntent.ClickTime, so any other code that updates it also suppresses
                // clicks here.
                if ((nowTime - PublicIntent.ClickTime) <= 700) {
                    return;
                }
                PublicIntent.ClickTime = nowTime;

                // A video_id of -1 opens nothing. With a callback, style 19 reports through
                // OnItemClickListener and every other style except 20 through
                // OnItemLongClickListener, both with 0 as the first argument.
                if (style == 20 || myscOnItemClickListener == null) {
                    if (baseVideo.video_id != -1) {
                        Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                        intent.putExtra("baseVideo", baseVideo);
                        activity.startActivity(intent);
                    }
                }
                else {
                    if (style == 19) {
                        myscOnItemClickListener.OnItemClickListener(0, position, baseVideo);
                    }
                    else {
                        myscOnItemClickListener.OnItemLongClickListener(0, position, baseVideo);
                    }
                }
            }
        });
        // Style 19 rows get no cover, badge, descriptive text or play count; they show only the
        // rank, score and name set above.
        if (style != 19) {
            // Styles 2 and 3 prefer horizontal_cover and fall back to cover; with neither, an
            // empty string is still passed to MyGlide.
            if (style == 2 || style == 3) {
                // 横图
                if (!TextUtils.isEmpty(baseVideo.horizontal_cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.horizontal_cover, holder.itemPublicvideolistadapterImg);
                }
                else if (!TextUtils.isEmpty(baseVideo.cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.cover, holder.itemPublicvideolistadapterImg);
                }
                else {
                    MyGlide.GlideImageNoSize(activity, "", holder.itemPublicvideolistadapterImg);
                }
            }
            else {
                // 竖图
                if (!TextUtils.isEmpty(baseVideo.cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.cover, holder.itemPublicvideolistadapterImg);
                }
                else {
                    MyGlide.GlideImageNoSize(activity, "", holder.itemPublicvideolistadapterImg);
                }
            }
            // The tag check further down runs after this and decides the badge's final visibility
            // and text.
            if (!TextUtils.isEmpty(baseVideo.buytype)) {
                holder.itemPublicvideolistadapterVip.setText(baseVideo.buytype);
                holder.itemPublicvideolistadapterVip.setBackgroundResource(R.mipmap.video_vip_bg);
            }
            // Style 10 passes both this check and the style <= 10 check below, so it gets
            // descriptive text and play count. Styles 16 and 20 hide the area line and show
            // description and cats. The others show year and category joined by a space, which
            // leaves a lone space when both are empty.
            if (style >= 10) {
                // 底部说明文字
                if (style == 16 || style == 20) {
                    holder.itemPublicVideoListAdapterArea.setVisibility(View.GONE);
                    holder.itemPublicVideoListAdapterAuthor.setText(!TextUtils.isEmpty(baseVideo.description) ? baseVideo.description : "");
                    holder.itemPublicVideoListAdapterActors.setText(!TextUtils.isEmpty(baseVideo.cats) ? baseVideo.cats : "");
                }
                else {
                    holder.itemPublicVideoListAdapterArea.setText((!TextUtils.isEmpty(baseVideo.year) ? baseVideo.year : "") + " " +
                            (!TextUtils.isEmpty(baseVideo.category) ? baseVideo.category : ""));

                    holder.itemPublicVideoListAdapterAuthor.setText(!TextUtils.isEmpty(baseVideo.director) ? baseVideo.director : "");
                    holder.itemPublicVideoListAdapterActors.setText(!TextUtils.isEmpty(baseVideo.artist) ? baseVideo.artist : "");
                }
            }
            if (!TextUtils.isEmpty(baseVideo.tag)) {
                holder.itemPublicvideolistadapterVip.setVisibility(View.VISIBLE);
                holder.itemPublicvideolistadapterVip.setText(baseVideo.tag);
                holder.itemPublicvideolistadapterVip.setBackgroundResource(R.mipmap.video_vip_bg);
            }
            else {
                holder.itemPublicvideolistadapterVip.setVisibility(View.GONE);
            }
            // The play count is set only when play_times is non-empty; otherwise the view keeps
            // its previous text.
            if (style <= 10) {
                // 看过数量
                if (!TextUtils.isEmpty(baseVideo.play_times)) {
                    holder.item_publicvideolistadapter_watchnum.setText(baseVideo.play_times);
                }
            }
        }
    }

    /**
     * Builds through the four-argument constructor, then sets showISMaxCount to true.
     */
    public PublicVideoListAdapter(boolean showISMaxCount, Activity act, int style, List<BaseVideo> list, SCOnItemClickListener scOnItemClickListener) {
        this(act, style, list, scOnItemClickListener);
        this.showISMaxCount = true;


    }

    /**
     * Same as above without a callback, so clicks open the detail screen.
     */
    public PublicVideoListAdapter(boolean showISMaxCount, Activity act, int style, List<BaseVideo> list) {
        this(act, style, list);
        this.showISMaxCount = true;
    }

    /**
     * All sizes are derived here, once, from the screen width in pixels.
     */
    public PublicVideoListAdapter(Activity act, int style, List<BaseVideo> list) {
        super(list, act);
        this.style = style;
        spacing3Px = ImageUtil.dp2px(act, 3);
        int screenWidth = ScreenSizeUtils.getInstance(act).getScreenWidth();
        if (style == 1 || style == 5) {
            // 竖图，三列
            cornerRadiusPx = ImageUtil.dp2px(act, 10);
            paddingSmallPx = ImageUtil.dp2px(act, 2);
            paddingTinyPx = ImageUtil.dp2px(act, 1);
            // For example, a 1080 px screen with 40 dp equal to 120 px gives imgWidth = 960 / 3 =
            // 320 and imgHeight = 320 * 4 / 3 = 426 after integer division, a 3:4 poster.
            imgWidth = (screenWidth - ImageUtil.dp2px(act, 40)) / 3;
            imgHeight = imgWidth * 4 / 3;
        }
        else if (style == 2) {
            // 横图
            imgWidth = screenWidth - ImageUtil.dp2px(act, 20);
            // Keeps a 688:400 aspect. A 1080 px screen with 20 dp equal to 60 px gives 1020 wide
            // and 1020 * 400 / 688 = 593 high; multiplying before dividing keeps integer
            // precision.
            imgHeight = imgWidth * 400 / 688;
        }
        else if (style == 3) {
            // 小横图
            imgWidth = (screenWidth - ImageUtil.dp2px(act, 30)) / 2;
            // Two columns: a 1080 px screen with 30 dp equal to 90 px gives 990 / 2 = 495 wide and
            // 495 * 400 / 688 = 287 high.
            imgHeight = imgWidth * 400 / 688;
        }
        else {
            // 竖图
            if (style == 19) {
                // Style 19 sets only the rank-badge corner radius, so its image sizes stay 0.
                cornerRadiusPx = ImageUtil.dp2px(act, 2);
            }
            else {
                // Every other style, including 16 and 20, uses three columns with 60 dp of total
                // margin and a 3:4 poster.
                imgWidth = (screenWidth - ImageUtil.dp2px(act, 60)) / 3;
                imgHeight = imgWidth * 4 / 3;
                MyToash.Log("http1--", style + "  " + imgWidth + "   " + imgHeight);
            }
        }
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_publicvideolistadapter_img)
        ImageView itemPublicvideolistadapterImg;
        @BindView(R.id.item_publicvideolistadapter_vip)
        TextView itemPublicvideolistadapterVip;
        @BindView(R.id.item_publicvideolistadapter_score)
        TextView itemPublicvideolistadapterScore;
        @BindView(R.id.item_publicvideolistadapter_ShadowLayout)
        FrameLayout itemPublicvideolistadapterShadowLayout;
        @BindView(R.id.item_publicvideolistadapter_name)
        TextView itemPublicvideolistadapterName;
        @BindView(R.id.item_publicvideolistadapter_layout)
        LinearLayout item_publicvideolistadapter_layout;
        @BindView(R.id.item_video_list_bottom)
        FrameLayout item_video_list_bottom;
        @BindView(R.id.item_public_video_list_adapter_author)
        TextView itemPublicVideoListAdapterAuthor;
        @BindView(R.id.item_public_video_list_adapter_actors)
        TextView itemPublicVideoListAdapterActors;
        @BindView(R.id.item_public_video_list_adapter_area)
        TextView itemPublicVideoListAdapterArea;
        @BindView(R.id.item_publicvideolistadapter_rank)
        TextView item_publicvideolistadapter_rank;
        @BindView(R.id.public_list_line_id)
        View view_03;
        @BindView(R.id.item_publicvideolistadapter_video)
        View item_publicvideolistadapter_video;
        @BindView(R.id.item_publicvideolistadapter_watchnum)
        TextView item_publicvideolistadapter_watchnum;

        ViewHolder(View view) {
            super(view);
        }
    }
}
