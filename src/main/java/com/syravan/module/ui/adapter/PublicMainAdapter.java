/*
 * Builds the rows of a store home list, where each BaseLabelBean becomes either an ad slot or a
 * titled section whose items are laid out in one or two nested RecyclerViews. onHolder sets
 * visibility, label size, the countdown and the header or footer buttons. It then passes the
 * section to HuanyihuanBook or HuanyihuanComic, which pick a layout manager and a
 * PublicStoreListAdapter mode from the section's style. The change-batch buttons send a request
 * carrying the adapter's bookId and pass the JSON reply through Huanyihuan back into the same two
 * layout methods. The constructor flags decide whether the buttons sit in the header or in the
 * bottom bar.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.DiscoverExpierTimeEnd;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.CountDownView;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicMainAdapter extends BaseRecAdapter<BaseLabelBean, PublicMainAdapter.ViewHolder> {
    /**
     * Decides which layout method onHolder uses: 1 goes to HuanyihuanComic, 0 and 2 go to
     * HuanyihuanBook, and any other value fills no nested list. A value of 1 also enlarges the
     * label icon and sets its image.
     */
    final int productType;//0:小说；1：漫画；2：听书
    /**
     * isChange and isMore are set only by the first two constructors. The three-argument
     * constructor leaves both false, so its rows always use the bottom button bar.
     */
    private boolean isChange;//是否可以切换
    private boolean isMore;//是否有查看更多（切换为查看更多）
    /**
     * Sent as book_id with each change-batch request. While it stays 0, a change click only spins
     * the icon and sends nothing. It is set through setBookEndBookId.
     */
    long bookId = 0;
    private int channelId;

    public PublicMainAdapter(List<BaseLabelBean> data, int productType, Activity activity, boolean isChange, boolean isMore) {
        super(data, activity);
        this.productType = productType;
        this.isChange = isChange;
        this.isMore = isMore;
    }

    public PublicMainAdapter(List<BaseLabelBean> data, int productType, int channelId, Activity activity, boolean isChange, boolean isMore) {
        this(data, productType, activity, isChange, isMore);
        this.channelId = channelId;
    }

    public PublicMainAdapter(List<BaseLabelBean> data, int productType, Activity activity) {
        super(data, activity);
        this.productType = productType;
    }

    /**
     * Lays out a comic section by style, showing only the first few items through subList views of
     * entity's list, which must be non-null. Styles 1 and 2 fill only the top list and hide the
     * bottom one. Style 1 shows up to 4 items in 2 columns with adapter mode 3, and style 2 shows
     * up to 6 in 3 columns with mode 1. Style 3 puts the first item in a vertical list with mode 2
     * and the next three at most in a 3-column bottom grid. For example, with 9 items end is 4, so
     * item 0 goes on top and items 1 to 3 go below. Any other style leaves both views unchanged.
     */
    private void HuanyihuanComic(Activity activity, int style, RecyclerView rcyForScrollView
            , RecyclerView bottomGrid, BaseLabelBean entity) {
        List<BaseBookComic> data = entity.getList();
        int dataSize = data.size();
        if (style == 1 || style == 2) {//满屏（3+3)GridView；满屏（2+2)GridView
            PublicStoreListAdapter adapter6;
            bottomGrid.setVisibility(View.GONE);
            GridLayoutManager layoutManager;
            if (style == 1) {//满屏（2+2)GridView
                layoutManager = new GridLayoutManager(activity, 2);
                int size = Math.min(dataSize, 4);
                List<BaseBookComic> books = data.subList(0, size);
                adapter6 = new PublicStoreListAdapter(activity, 3, books);
            } else {//满屏（3+3)GridView
                layoutManager = new GridLayoutManager(activity, 3);
                int size = Math.min(dataSize, 6);
                List<BaseBookComic> books = data.subList(0, size);
                adapter6 = new PublicStoreListAdapter(activity, 1, books);
            }
            rcyForScrollView.setLayoutManager(layoutManager);
            rcyForScrollView.setAdapter(adapter6);
        } else if (style == 3) {//幅宽的(1+3)GridView
            bottomGrid.setVisibility(View.VISIBLE);
            int end = Math.min(dataSize, 4);
            bottomGrid.setVisibility(View.VISIBLE);
            // With an empty list end is 0 and neither list gets a new adapter. With one item, only
            // the top list is set.
            if (end > 0) {
                List<BaseBookComic> subList = data.subList(0, 1);
                PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 2, subList);
                rcyForScrollView.setLayoutManager(new LinearLayoutManager(activity));
                rcyForScrollView.setAdapter(adapter);
            }
            if (end > 1) {
                List<BaseBookComic> subList = data.subList(1, end);
                PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 1, subList);
                bottomGrid.setLayoutManager(new GridLayoutManager(activity, 3));
                bottomGrid.setAdapter(adapter);
            }
        }
    }


    /**
     * Handles a change-batch reply: Gson parses the raw JSON into a BaseLabelBean, and the same
     * style-based layout used at bind time is applied to the two lists passed in. Here any
     * productType other than 0 or 2 takes the comic layout, whereas onHolder lays out only type 1
     * as comic.
     */
    public void Huanyihuan(Activity activity, String response, int style, int productType,
                           RecyclerView rcyForScrollView, RecyclerView bottomGrid) {
        if (productType == 0 || productType == 2) {//幅宽的(3+3/1+3+3)GridView;满屏（6*2/4*2)GridView;幅宽的(3)GridView(后可以切换来自1（3+3）)
            BaseLabelBean entity = HttpUtils.getGson().fromJson(response, BaseLabelBean.class);
            HuanyihuanBook(activity, style, rcyForScrollView, bottomGrid, entity);
        } else {//满屏（3+3)GridView;满屏（2+2)GridView;幅宽的(1+3)GridView
            BaseLabelBean entity = HttpUtils.getGson().fromJson(response, BaseLabelBean.class);
            HuanyihuanComic(activity, style, rcyForScrollView, bottomGrid, entity);
        }
    }

    /**
     * Lays out a book or audio section by style, and entity's list must be non-null. Each branch
     * caps its counts with Math.min, so a short list gives fewer cells rather than an index error.
     * The subLists stay backed by entity's list.
     */
    public void HuanyihuanBook(Activity activity, int style, RecyclerView rcyForScrollView
            , RecyclerView bottomGrid, BaseLabelBean entity) {
        PublicStoreListAdapter adapter6;
        List<BaseBookComic> data = entity.getList();
        int dataSize = data.size();
        if (style == 1 || style == 2) {//幅宽的(3+3/1+3+3)GridView;满屏（6*2/4*2)GridView;
            // Style 1 caps at 3 items and style 2 at 6. Both use a 3-column grid, so style 1 fills
            // one row and style 2 up to two.
            int size = style == 1 ? Math.min(dataSize, 3) : Math.min(dataSize, 6);
            bottomGrid.setVisibility(View.GONE);
            List<BaseBookComic> books = data.subList(0, size);
            adapter6 = new PublicStoreListAdapter(activity, 1, books);
            rcyForScrollView.setLayoutManager(new GridLayoutManager(activity, 3));
            rcyForScrollView.setAdapter(adapter6);
        } else if (style == 3) {//幅宽的(3)GridView(后1（3+3）)
            // The first three items go in a 3-column grid, and items 3 to 5 follow in a vertical
            // list with mode 4. For 8 items, the grid takes items 0 to 2, the list takes items 3
            // to 5, and NoLinePosition becomes 2, the index of the list's last row. With 3 or
            // fewer items the bottom list is hidden.
            int size = Math.min(dataSize, 3);
            List<BaseBookComic> books = entity.getList().subList(0, size);
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 1, books);
            rcyForScrollView.setLayoutManager(new GridLayoutManager(activity, 3));
            rcyForScrollView.setAdapter(adapter);
            if (dataSize > 3) {
                bottomGrid.setVisibility(View.VISIBLE);
                size = Math.min(dataSize, 6);
                books = entity.getList().subList(3, size);
                PublicStoreListAdapter adapter1 = new PublicStoreListAdapter(activity, 4, books);
                adapter1.NoLinePosition = books.size() - 1;
                bottomGrid.setLayoutManager(new LinearLayoutManager(activity));
                bottomGrid.setAdapter(adapter1);
            } else {
                bottomGrid.setVisibility(View.GONE);
            }
        } else if (style == 4) {//幅宽的(1+3)GridView(听书的)
            // Same split as comic style 3, except that the single top item uses mode 4 with
            // NoLinePosition 0, its only index. For 2 items end is 2: item 0 goes on top and item
            // 1 sits alone in the grid.
            int end = Math.min(dataSize, 4);
            bottomGrid.setVisibility(View.VISIBLE);
            if (end > 0) {
                List<BaseBookComic> subList = data.subList(0, 1);
                rcyForScrollView.setLayoutManager(new LinearLayoutManager(activity));
                PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 4, subList);
                adapter.NoLinePosition = 0;
                rcyForScrollView.setAdapter(adapter);
            }
            if (end > 1) {
                List<BaseBookComic> subList = data.subList(1, end);
                PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 1, subList);
                bottomGrid.setLayoutManager(new GridLayoutManager(activity, 3));
                bottomGrid.setAdapter(adapter);
            }
        } else if (style == 5) {//满屏（5*2)GridView
            bottomGrid.setVisibility(View.GONE);
            // At most 10 items in 2 columns, which is up to five rows, with adapter mode 5.
            int size = Math.min(dataSize, 10);
            List<BaseBookComic> books = data.subList(0, size);
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 5, books);
            rcyForScrollView.setLayoutManager(new GridLayoutManager(activity, 2));
            rcyForScrollView.setAdapter(adapter);
        } else if (style == 6) {//满屏（6*1)list
            bottomGrid.setVisibility(View.GONE);
            int size = Math.min(dataSize, 6);
            List<BaseBookComic> books = data.subList(0, size);
            // Here the style value 6 itself is passed as the adapter mode, and the row scrolls
            // horizontally instead of wrapping into a grid.
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, style, books);
            rcyForScrollView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rcyForScrollView.setAdapter(adapter);
        } else if (style == 7) {//满屏（10*1)list
            bottomGrid.setVisibility(View.GONE);
            // At most 10 items in a vertical list with mode 4. NoLinePosition is set to the last
            // index, for example 9 for a full list.
            int size = Math.min(dataSize, 10);
            List<BaseBookComic> books = entity.getList().subList(0, size);
            PublicStoreListAdapter adapter = new PublicStoreListAdapter(activity, 4, books);
            adapter.NoLinePosition = books.size() - 1;
            rcyForScrollView.setLayoutManager(new LinearLayoutManager(activity));
            rcyForScrollView.setAdapter(adapter);
        }
    }

    /**
     * Change-batch clicks send nothing until this gets a non-zero id. Bound rows read the field
     * when clicked, so a new value takes effect without rebinding.
     */
    public void setBookEndBookId(long bookEndBookId) {
        this.bookId = bookEndBookId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.public_adapter_layout)//主布局
                RelativeLayout adapterLayout;
        @BindView(R.id.public_adapter_content_layout)//内容布局
                LinearLayout adapterContentLayout;
        @BindView(R.id.public_adapter_label)
        ImageView adapterLabel;
        @BindView(R.id.public_adapter_title)
        TextView adapterTitle;
        @BindView(R.id.public_adapter_countTime)//倒计时
                CountDownView adapterCountTime;
        @BindView(R.id.public_adapter_top_more_layout)//查看更多
                LinearLayout adapterTopMoreLayout;
        @BindView(R.id.public_adapter_top_change_layout)//切换一批
                LinearLayout adapterTopChangeLayout;
        @BindView(R.id.public_adapter_top_change_img)
        ImageView adapterTopChangeImg;
        @BindView(R.id.public_adapter_top_recyclerView)
        RecyclerView adapterTopRecyclerView;
        @BindView(R.id.public_adapter_bottom_recyclerView)
        RecyclerView adapterBottomRecyclerView;
        @BindView(R.id.public_adapter_bottom_layout)//查看更多
                LinearLayout adapterBottomLayout;
        @BindView(R.id.public_adapter_bottom_more_layout)//查看更多
                LinearLayout adapterBottomMoreLayout;
        @BindView(R.id.public_adapter_bottom_change_layout)//切换一批
                LinearLayout adapterBottomChangeLayout;
        @BindView(R.id.public_adapter_bottom_change_img)
        ImageView adapterBottomChangeImg;
        @BindView(R.id.public_adapter_bottom_ranking_tv)//排行榜
                TextView adapterBottomRankingTv;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every row inflates the same item_main_stoare layout. Ad rows and section rows differ
        // only in which child is visible.
        return new ViewHolder(getViewByRes(R.layout.item_main_stoare));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseLabelBean entity, int position) {

        // A null entity, or a non-ad entity with no items, hides both the content and the ad
        // container and returns, so a recycled holder shows nothing from its previous row. Ad
        // rows, where ad_type is not 0, pass this check even with an empty list.
        if (entity == null || (entity.ad_type == 0 && (entity.getList() == null || entity.getList().isEmpty()))) {
            holder.adapterContentLayout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            return;
        }
        holder.adapterLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ViewGroup.LayoutParams labelParams = holder.adapterLabel.getLayoutParams();
        // The label icon is 20dp square for comics and gets a fixed image. For other types it is
        // 16dp, and its image is not changed here.
        if (productType == 1) {
            labelParams.width = labelParams.height = ImageUtil.dp2px(activity, 20);
            holder.adapterLabel.setImageResource(R.mipmap.comic_mall_title_hold);
        } else {
            labelParams.width = labelParams.height = ImageUtil.dp2px(activity, 16);
        }
        holder.adapterLabel.setLayoutParams(labelParams);
        ViewGroup.LayoutParams rcyParams = holder.adapterBottomRecyclerView.getLayoutParams();
        // The bottom list is the screen width less dp2px of 20. For example, a 1080-pixel screen
        // and a dp2px result of 60 give 1020.
        rcyParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.adapterBottomRecyclerView.setLayoutParams(rcyParams);

        MyToash.Log("TTAdShow1", position + "   " + entity.getLabel() + "  " + entity.ad_type + "  " + entity.ad_title);
        // ad_type 0 marks a section row. Any other value hides the section and shows the ad
        // container, which entity.setAd fills.
        if (entity.ad_type == 0) {
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.adapterContentLayout.setVisibility(View.VISIBLE);

            holder.adapterTitle.setText(entity.getLabel());
            holder.adapterTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // A positive expire_time starts the countdown. When it ends, a DiscoverExpierTimeEnd
            // event is posted to the default EventBus, and the timer is cancelled and hidden.
            if (entity.getExpire_time() > 0) {
                holder.adapterCountTime.setVisibility(View.VISIBLE);
                holder.adapterCountTime.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                holder.adapterCountTime.start(entity.getExpire_time());
                holder.adapterCountTime.setCountDownListener(new CountDownView.OnCountDownListener() {
                    @Override
                    public void onEnd() {
                        EventBus.getDefault().post(new DiscoverExpierTimeEnd());

                        holder.adapterCountTime.cancel();
                        holder.adapterCountTime.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.adapterCountTime.setVisibility(View.GONE);

            }
            // The section's style then picks the exact layout inside the chosen method.
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                if (productType == 0 || productType == 2) {//幅宽的(3+3/1+3+3)GridView;满屏（6*2/4*2)GridView;幅宽的(3)GridView(后可以切换来自1（3+3）)
                    HuanyihuanBook(activity, entity.getStyle(), holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView, entity);
                } else if (productType == 1) {//满屏（3+3)GridView;满屏（2+2)GridView;幅宽的(1+3)GridView
                    HuanyihuanComic(activity, entity.getStyle(), holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView, entity);
                }
            }
            // The ranking text is hidden on every bind.
            holder.adapterBottomRankingTv.setVisibility(View.GONE);
            // When switching is allowed, the buttons live in the header and the bottom bar is
            // hidden. Style 6 sections always take the bottom-bar branch instead.
            if (isChange && entity.getStyle() != 6) {//是否可以切换
                holder.adapterBottomLayout.setVisibility(View.GONE);
                // isMore chooses the header's "more" link. Without it, the header shows the
                // change-batch button, depending on can_refresh.
                if (isMore) {
                    holder.adapterTopChangeLayout.setVisibility(View.GONE);//切换
                    if (entity.isCan_more()) {
                        holder.adapterTopMoreLayout.setVisibility(View.VISIBLE);//查看更多
                    } else {
                        holder.adapterTopMoreLayout.setVisibility(View.GONE);//查看更多
                    }
                    holder.adapterTopMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens BaseOptionActivity with OPTION 9, the product type and the
                            // section's recommend_id as a string. These are the same extras the
                            // bottom "more" button sends.
                            Intent intent = new Intent(activity, BaseOptionActivity.class)
                                    .putExtra("OPTION", 9)
                                    .putExtra("productType", productType)
                                    .putExtra("recommend_id", entity.getRecommend_id() + "");
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    holder.adapterTopMoreLayout.setVisibility(View.GONE);//查看更多
                    if (entity.isCan_refresh()) {
                        holder.adapterTopChangeLayout.setVisibility(View.VISIBLE);//切换
                    } else {
                        holder.adapterTopChangeLayout.setVisibility(View.GONE);//切换
                    }
                    holder.adapterTopChangeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The icon spins one full turn around its centre over 800 ms on every
                            // click, even when bookId is 0 and no request follows.
                            Animation animation = new RotateAnimation(0f, 360f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(800);
                            holder.adapterTopChangeImg.startAnimation(animation);
                            if (PublicMainAdapter.this.bookId == 0) {
                                return;
                            }
                            ReaderParams params = new ReaderParams(activity);
                            params.putExtraParams("book_id", PublicMainAdapter.this.bookId);
                            // Posts book_id to novel/actionGuessLike. The reply is laid out again
                            // into this holder's two lists using the section's style.
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "novel/actionGuessLike",
                                    params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            Huanyihuan(activity, response, entity.getStyle(), productType, holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView);
                                        }

                                        // Errors are ignored, so a failed request leaves the
                                        // current items in place with no message.
                                        @Override
                                        public void onErrorResponse(String ex) {

                                        }
                                    });
                        }
                    });
                }
            } else {//不可以切换
            holder.adapterTopMoreLayout.setVisibility(View.GONE);//查看更多
            holder.adapterTopChangeLayout.setVisibility(View.GONE);
            holder.adapterBottomLayout.setVisibility(View.VISIBLE);//查看更多
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.adapterBottomLayout.getLayoutParams();
            // Style 6 is forced to offer only "more". This writes into the entity itself, so the
            // changed flags persist on later binds.
            if (entity.getStyle() == 6) {
                entity.setCan_more(true);
                entity.setCan_refresh(false);
            }
            // With both buttons, the bar spans the full screen width. With one, only that button
            // shows. With neither, the whole bar is hidden. The last two cases share the narrower
            // width of screen less dp2px of 20.
            if (entity.isCan_more() && entity.isCan_refresh()) {
                holder.adapterBottomMoreLayout.setVisibility(View.VISIBLE);
                holder.adapterBottomChangeLayout.setVisibility(View.VISIBLE);
                params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            } else {
                if (entity.isCan_more()) {
                    holder.adapterBottomMoreLayout.setVisibility(View.VISIBLE);
                    holder.adapterBottomChangeLayout.setVisibility(View.GONE);
                } else if (entity.isCan_refresh()) {
                    holder.adapterBottomChangeLayout.setVisibility(View.VISIBLE);
                    holder.adapterBottomMoreLayout.setVisibility(View.GONE);
                } else {
                    holder.adapterBottomLayout.setVisibility(View.GONE);
                }
                params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
            }
            holder.adapterBottomLayout.setLayoutParams(params);
            // Both buttons get a background from MyShape.setMyShape with 20 and the app background
            // colour. This and the listeners below are applied even to a button set to GONE, which
            // cannot be clicked.
            holder.adapterBottomMoreLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
            holder.adapterBottomChangeLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
            holder.adapterBottomMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, BaseOptionActivity.class)
                            .putExtra("OPTION", 9)
                            .putExtra("productType", productType)
                            .putExtra("recommend_id", entity.getRecommend_id() + "");
                    activity.startActivity(intent);
                }
            });
            holder.adapterBottomChangeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same spin-then-request flow as the header change button, including the early
                    // return while bookId is 0. A reply always redraws the top and bottom lists,
                    // not this bar.
                    Animation animation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(800);
                    holder.adapterBottomChangeImg.startAnimation(animation);
                    if (PublicMainAdapter.this.bookId == 0) {
                        return;
                    }
                    ReaderParams params = new ReaderParams(activity);
                    params.putExtraParams("book_id", PublicMainAdapter.this.bookId);
                    HttpUtils.getInstance().sendRequestRequestParams(activity, "novel/actionGuessLike",
                            params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onResponse(String response) {
                                    Huanyihuan(activity, response, entity.getStyle(), productType, holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView);
                                }

                                @Override
                                public void onErrorResponse(String ex) {

                                }
                            });
                }
            });
            }
        } else {
            holder.adapterContentLayout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.VISIBLE);
            // Filling the ad container is passed to entity.setAd, along with the container and the
            // value 1.
            entity.setAd(activity, holder.list_ad_view_layout, 1);

        }
    }


}
