/*
 * Shows a grid of tiles for a video's chapters (flag 1 or 4) or playback sources (flag 3), either
 * in a dialog or inline, with a separate look for full-screen mode. The constructors fix the tile
 * size once from the screen width. onHolder then sizes each recycled tile, colours it by its
 * checked or playing state, and attaches a click handler. On a click, the handler changes the
 * shared baseVideo, posts a RefarshVideoInfo on the default EventBus and closes the dialog. The
 * list holds plain Objects, so each item must match the class that the flag expects, or the cast
 * fails.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.RefarshVideoInfo;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.VideoChapter;
import com.syravan.module.model.VideoInfoBeen;
import com.syravan.module.model.VideoSource;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 章节
 */

public class VideoInfoOptionIAdapter extends BaseRecAdapter<Object, VideoInfoOptionIAdapter.ViewHolder> {
    /**
     * Turns on full-screen styling, which means dark tiles with a red outline on the selected
     * tile.
     */
    private boolean isFUll;
    /**
     * Tile size in pixels; every bind writes it into the tile's layout params.
     */
    private int itemWidth, itemHeight;
    /**
     * Rounding of the plain tile background, in pixels.
     */
    private int cornerRadius;//全屏
    private int smallSpacing, mediumSpacing;
    //弹框
    private Dialog dialog;

    public void setDownBuyListener(OnDownBuyListener onDownBuyListener) {
        this.onDownBuyListener = onDownBuyListener;
    }

    /**
     * 1=选集 3=线路 4=缓存
     */
    private int flag;
    private OnDownBuyListener onDownBuyListener;
    private BaseVideo baseVideo;

    /**
     * Only the full-screen constructor with a VideoInfoBeen sets this; flag 4 reads it on every
     * bind.
     */
    private VideoInfoBeen videoInfo;

    private OnChangeEpisodeListener onChangeEpisodeListener;
    private long SnycTime;

    public void setOnChangeEpisodeListener(OnChangeEpisodeListener onChangeEpisodeListener) {
        this.onChangeEpisodeListener = onChangeEpisodeListener;
    }

    public interface OnChangeEpisodeListener {
        void onClickEpisode(VideoChapter videoChapter);
    }

    /**
     * 详情里集选
     */
    public VideoInfoOptionIAdapter(Dialog dialog, Activity activity, int flag, BaseVideo baseVideo, List list) {
        super(list, activity);
        // Four columns fit the screen width minus 50dp. For example, a 1080px screen at density 3
        // gives (1080 - 150) / 4 = 232px wide and 232 * 5 / 9 = 128px high (integer division).
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 4;
        itemHeight = itemWidth * 5 / 9;
        this.dialog = dialog;
        this.baseVideo = baseVideo;
        cornerRadius = ImageUtil.dp2px(activity, 3);
        smallSpacing = ImageUtil.dp2px(activity, 2);
        mediumSpacing = ImageUtil.dp2px(activity, 5);
        this.flag = flag;

    }

    /**
     * 全屏
     */
    public VideoInfoOptionIAdapter(boolean isFUll, Dialog dialog, Activity activity, int flag, BaseVideo baseVideo, VideoInfoBeen videoInfo, List list) {
        // Runs the base constructor first, then adds the full-screen flag and the VideoInfoBeen
        // that flag 4 needs for its highlight. The size and spacing values it recomputes equal
        // those the base constructor already set.
        this(dialog, activity, flag, baseVideo, list);
        this.isFUll = isFUll;
        this.videoInfo = videoInfo;
        cornerRadius = ImageUtil.dp2px(activity, 3);
        smallSpacing = ImageUtil.dp2px(activity, 2);
        mediumSpacing = ImageUtil.dp2px(activity, 5);
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 4;
        itemHeight = itemWidth * 5 / 9;

    }

    /**
     * 全屏右边 线路
     */
    public VideoInfoOptionIAdapter(boolean isFUll, Dialog dialog, Activity activity, int flag, BaseVideo baseVideo, List list, int type) {
        // Uses a fixed 76 by 42dp tile for the side source list in place of the screen-based size;
        // videoInfo stays null here.
        this(dialog, activity, flag, baseVideo, list);
        this.isFUll = isFUll;
        itemWidth = ImageUtil.dp2px(activity, 76);
        itemHeight = ImageUtil.dp2px(activity, 42);

    }


    /**
     * The ViewHolder_ViewBinding class fills these fields from the inflated item view.
     */
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_videochapter_text)
        TextView mItemStoreBannerBottomText;
        @BindView(R.id.item_videochapter_layout2)
        View item_videochapter_layout2;
        @BindView(R.id.item_videochapter_layout)
        View item_videochapter_layout;
    @BindView(R.id.item_publicvideolistadapter_vip)
    TextView item_publicvideolistadapter_vip;
        @BindView(R.id.item_publicvideolistadapter_down_status)
        ImageView downStatus;

        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Inflates without a parent, so the item's size comes from the params onHolder sets, not
        // from the parent.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_videochapter, null, false);
        return new ViewHolder(v);
    }


    @Override
    public void onHolder(ViewHolder v, Object bean, int position) {
        // The cast requires the parent of item_videochapter_layout2 in item_videochapter.xml to be
        // a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.item_videochapter_layout2.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        // Inside a dialog, positions 3, 7, 11 and so on end a row of four and get no right margin,
        // so gaps appear only between columns. Outside a dialog, every tile gets 10dp and the
        // outer padding is cleared.
        if (dialog != null && ((position + 1) % 4 == 0)) {
            params.rightMargin = ImageUtil.dp2px(activity, 0);
        } else {
            params.rightMargin = ImageUtil.dp2px(activity, 10);
            if (dialog == null) {
                v.item_videochapter_layout.setPadding(0, 0, 0, 0);
            }
        }
        v.item_videochapter_layout2.setLayoutParams(params);
        // Outside full screen, this sets the plain rounded background on every bind, and the state
        // branches below change only the text colour. In full screen, each branch sets its own
        // background, because a recycled holder would otherwise keep the previous item's look.
        if (!isFUll) {
            v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                    ContextCompat.getColor(activity, R.color.videoinfo_option)));
        }

        switch (flag) {
            case 1:
            case 4: {
                VideoChapter item = (VideoChapter) bean;
                v.mItemStoreBannerBottomText.setText(item.getTitle());
                v.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                if (flag == 1) {

                    // A chapter with checked == 1 gets red text, and in full screen a 1px red
                    // outline with radius 3 over the dark fill.
                    if (item.getChecked() == 1) {
                        v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        if (isFUll) {
                            v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity,
                                    3,
                                    1,
                                    ContextCompat.getColor(activity, R.color.red),
                                    ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                        }
                    } else {
                        if (!isFUll) {
                            v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        } else {
                            // 全屏模式背景
                            v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                                    ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                            v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        }
                    }
                } else if (flag == 4) {
                    // 当前播放的章节高亮
                    if (videoInfo.info.play_chapter_id == item.chapter_id) {
                        v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        if (isFUll) {
                            v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity,
                                    3,
                                    1,
                                    ContextCompat.getColor(activity, R.color.red),
                                    ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                        }
                    } else {
                        if (!isFUll) {
                            v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        } else {
                            // 全屏模式背景
                            v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                                    ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                            v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        }
                    }
                    // Status 4 and any other non-zero status both show the downloaded icon, and 0
                    // hides it. Each branch sets visibility, so a recycled tile never keeps a
                    // stale icon.
                    if (item.downStatus == 4) {
                        v.downStatus.setVisibility(View.VISIBLE);
                        v.downStatus.setImageResource(R.mipmap.icon_downed);
                    } else if (item.downStatus != 0) {
                        // 显示其他下载状态图标
                        v.downStatus.setVisibility(View.VISIBLE);
                        v.downStatus.setImageResource(R.mipmap.icon_downed);
                    } else {
                        v.downStatus.setVisibility(View.GONE);
                    }
                }
                // A non-empty tag shows as a corner badge; an empty or null tag hides it.
                if (!TextUtils.isEmpty(item.tag)) {
                    v.item_publicvideolistadapter_vip.setVisibility(View.VISIBLE);
                    v.item_publicvideolistadapter_vip.setText(item.tag);
                    v.item_publicvideolistadapter_vip.setBackgroundResource(R.mipmap.img_subscript);
                } else {
                    v.item_publicvideolistadapter_vip.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind and captures this item and position, so a
                // recycled tile acts on its current item.
                v.item_videochapter_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // 两秒内的重复点击忽略
                        if (currentTimeMillis - item.onClickTime >= 2000) {
                            item.onClickTime = currentTimeMillis;
                            if (flag == 1) {
                                // Only a different chapter triggers a switch. baseVideo is changed
                                // before posting, so subscribers see the new chapter_id; the
                                // event's source is null, and option_initdata is stored as true.
                                if (item.chapter_id != baseVideo.chapter_id) {

                                    baseVideo.chapter_id = item.chapter_id;

                                    EventBus.getDefault().post(new RefarshVideoInfo(baseVideo, null));

                                    ShareUitls.putBoolean(activity, "option_initdata", true);

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                }
                                // The tapped position is stored even when the chapter is already
                                // current.
                                ShareUitls.putInt(activity, "movePosition", position);
                            }
                        }

                    }
                });
                break;
            }
            // Source items use their own checked field for highlighting, styled the same way as
            // chapters.
            case 3: {
                VideoSource item = (VideoSource) bean;
                v.mItemStoreBannerBottomText.setText(item.getName());
                v.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                if (item.getChecked() == 1) {
                    if (isFUll) {
                        v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity,
                                3,
                                1,
                                ContextCompat.getColor(activity, R.color.red),
                                ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                    }
                    v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                } else {
                    if (!isFUll) {
                        v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    } else {
                        // 全屏模式背景
                        v.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                                ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                        v.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }

                }
                v.item_videochapter_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the source already in use does nothing and leaves the dialog
                        // open. Otherwise, the new id and URL are written into baseVideo before
                        // the event is posted.
                        if (baseVideo.source_id != item.getSource_id()) {
                            baseVideo.source_id = item.getSource_id();
                            baseVideo.resource_url = item.getResource_url();

                            // 通知播放器切换线路
                            EventBus.getDefault().post(new RefarshVideoInfo(baseVideo, item));

                            // Re-marks every list entry as checked or not against the tapped
                            // source, then redraws the whole grid. This cast requires the list to
                            // hold only VideoSource items.
                            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                                VideoSource video = (VideoSource) iterator.next();
                                if (item.equals(video)) {
                                    video.checked = 1;
                                } else {
                                    video.checked = 0;
                                }
                            }
                            notifyDataSetChanged();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
                break;
            }
        }
    }


    /**
     * Callback type that receives a chapter and its position.
     */
    public interface OnDownBuyListener {
        void onDownBuy(VideoChapter item, int position);
    }
}
