/*
 * Binds rows of a sectioned video list in which each BaseVideoBean is either a labelled group of
 * videos or an ad slot, chosen by ad_type. For a group, onHolder picks layout managers and
 * PublicVideoListAdapter styles from getStyle. Styles 2 and 3 split off the first video into a
 * separate top list. The refresh button rotates its icon, posts to "video/refresh" and refills, in
 * place, the same top and bottom lists the nested adapters were built on, so notifyDataSetChanged
 * shows the new items without new adapters. SIZE, kept current by NotifyDataSetChanged, lets the
 * last row get extra bottom padding when mainFragmentContinueLookView is set.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.BaseVideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideoAdapter extends BaseRecAdapter<BaseVideoBean, FragmentVideoAdapter.ViewHolder> {
    /**
     * Passed to the bottom adapter in single-list styles, and fired with (0, 0, null) by the
     * right-side more view. Only the five-argument constructor sets it, so after the
     * three-argument one it stays null.
     */
    private SCOnItemClickListener scOnItemClickListener;
    public onChangeClickLisenter onChangeClickLisenter;
    public int flag;
    /**
     * Sent as the channel_id parameter of every refresh request made from this adapter.
     */
    private String PRPDUCT;
    /**
     * Row count captured by NotifyDataSetChanged and compared with position to find the last row.
     * It stays 0 until that method runs, and since position is never -1, no row gets the extra
     * padding before then.
     */
    public int SIZE;
    /**
     * When true, the last row gets 50dp of bottom padding, but only while the
     * "continue_look_close" preference reads true; that preference defaults to true when unset.
     */
    public boolean mainFragmentContinueLookView;

    /**
     * Use this instead of plain notifyDataSetChanged after changing the list, so SIZE matches it.
     * Otherwise the padding check compares position against a stale count and can pad the wrong
     * row.
     */
    public void NotifyDataSetChanged() {
        SIZE = list.size();
        notifyDataSetChanged();
    }

    public void setOnChangeClickLisenter(FragmentVideoAdapter.onChangeClickLisenter onChangeClickLisenter) {
        this.onChangeClickLisenter = onChangeClickLisenter;
    }

    /**
     * Leaves scOnItemClickListener null, so single-list bottom adapters receive a null listener
     * and the right-side more view gets no click handler.
     */
    public FragmentVideoAdapter(List<BaseVideoBean> list, Activity activity, String PRPDUCT) {
        super(list, activity);
        this.PRPDUCT = PRPDUCT;
    }


    /**
     * flag is stored here but is not read by onHolder.
     */
    public FragmentVideoAdapter(List<BaseVideoBean> list, Activity activity, String PRPDUCT, SCOnItemClickListener<BaseVideo> scOnItemClickListener, int flag) {
        super(list, activity);
        this.flag = flag;
        this.PRPDUCT = PRPDUCT;
        this.scOnItemClickListener = scOnItemClickListener;
    }



    /**
     * Every row inflates the same layout; ad rows and video groups differ only in which child
     * container is visible.
     */
    @Override
    public ViewHolder onCreateHolder() {

        return new ViewHolder(getViewByRes(R.layout.item_book_stoare_lable_list));
    }

    /**
     * An ad_type of 0 means a video group. Any other value hides the group container and hands the
     * ad frame to the bean to fill.
     */
    @Override
    public void onHolder(final ViewHolder viewHolder, final BaseVideoBean item, int position) {

        if (item.ad_type == 0) {
            viewHolder.itemBook_stoare_lable_layout.setVisibility(View.VISIBLE);
            viewHolder.list_ad_view_layout.setVisibility(View.GONE);

            viewHolder.mItemBookStoareLableTitle.setText(item.label);
            // With a null or empty video list, the nested lists and the refresh click handler are
            // not touched. The title, button visibility and padding below are still applied.
            if (item.getList() != null && !item.getList().isEmpty()) {
                // Both lists are final because the refresh callback captures them and refills them
                // in place; the nested adapters keep reading from these same instances.
                final List<BaseVideo> bottomList = new ArrayList<>();
                final List<BaseVideo> topList;
                LinearLayoutManager mLayoutManager;
                // Chooses the bottom list manager. Style 5 gets a horizontal strip, styles 1 and 2
                // a three-column grid, and any other style a two-column grid; for example, style 3
                // or 4 gives two columns.
                if (item.getStyle() != 5) {
                    if (item.getStyle() == 1 || item.getStyle() == 2) {
                        mLayoutManager = new GridLayoutManager(activity, 3);
                    } else {
                        mLayoutManager = new GridLayoutManager(activity, 2);
                    }
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    viewHolder.mItemBookStoareRcyBottom.setLayoutManager(mLayoutManager);
                } else {
                    mLayoutManager = new MyContentLinearLayoutManager(activity);
                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.mItemBookStoareRcyBottom.setLayoutManager(mLayoutManager);
                }


                final PublicVideoListAdapter mPublicBookListAdapterBottom;
                final PublicVideoListAdapter mPublicBookListAdapter;

                // Styles 2 and 3 show the first video alone in the top list, through adapter style
                // 2, and the rest below. For example, 7 videos give 1 on top and 6 below; a single
                // video leaves the bottom list empty.
                if (item.getStyle() == 2 || item.getStyle() == 3) {
                    //设置顶下布局    2,3
                    viewHolder.mItemBookStoareRcy.setVisibility(View.VISIBLE);
                    topList = new ArrayList<BaseVideo>();
                    // Reuses the local variable for a new manager. The bottom list's manager is
                    // already attached, so replacing the reference here does not affect it.
                    mLayoutManager = new MyContentLinearLayoutManager(activity);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    viewHolder.mItemBookStoareRcy.setLayoutManager(mLayoutManager);
                    topList.add((BaseVideo) item.getList().get(0));
                    mPublicBookListAdapter = new PublicVideoListAdapter(activity, 2, topList);
                    viewHolder.mItemBookStoareRcy.setAdapter(mPublicBookListAdapter);

                    int size = item.getList().size();
                    if (size > 1) {
                        bottomList.addAll(item.getList().subList(1, size));
                    }
                    // Bottom adapter style 1 under section style 2, style 3 under section style 3.
                    // These two-part layouts are built without the item click listener.
                    if (item.getStyle() == 2) {
                        mPublicBookListAdapterBottom = new PublicVideoListAdapter(activity, 1, bottomList);
                    } else {
                        mPublicBookListAdapterBottom = new PublicVideoListAdapter(activity, 3, bottomList);
                    }
                    viewHolder.mItemBookStoareRcyBottom.setAdapter(mPublicBookListAdapterBottom);
                } else {
                    //只有底部局
                    viewHolder.mItemBookStoareRcy.setVisibility(View.GONE);
                    topList = null;
                    bottomList.addAll(item.getList());
                    // Maps the section style to the bottom adapter style: 1 gives 1, 4 gives 3,
                    // and anything else, including 5, gives 5. Only this single-list path forwards
                    // scOnItemClickListener.
                    int style = 0;
                    if (item.getStyle() == 1) {
                        style = 1;
                    } else if (item.getStyle() == 4) {
                        style = 3;
                    } else {
                        style = 5;
                    }
                    mPublicBookListAdapterBottom = new PublicVideoListAdapter(activity, style, bottomList, scOnItemClickListener);
                    viewHolder.mItemBookStoareRcyBottom.setAdapter(mPublicBookListAdapterBottom);
                    // Null here is safe because the refresh callback touches the top adapter only
                    // for styles 2 and 3, the same styles that create it.
                    mPublicBookListAdapter = null;

                }


                viewHolder.mItemBookStoareHuanYiHuanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Spins the icon one full turn about its own centre over 800 ms as
                        // feedback. The animation runs independently of the request and its
                        // response.
                        Animation rotateAnimation = new RotateAnimation(0f, 360f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(800);
                        viewHolder.mItemBookStoareHuanYiHuanImageView.startAnimation(rotateAnimation);
                        ReaderParams params = new ReaderParams(activity);
                        // recommend_id tells the server which section to refresh; channel_id comes
                        // from the value given to the constructor.
                        params.putExtraParams("recommend_id", item.recommend_id);
                        params.putExtraParams("channel_id", PRPDUCT);
                        HttpUtils.getInstance().sendRequestRequestParams(activity,
                                "video/refresh", params.generateParamsJson(),
                                new HttpUtils.ResponseListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            // Clears the lists before parsing, so a response that
                                            // is empty or fails to parse leaves the section
                                            // showing no videos once finally refreshes the
                                            // adapters.
                                            bottomList.clear();
                                            // topList is non-null only for styles 2 and 3, because
                                            // only that branch created it; repeating the style
                                            // check avoids calling clear on null.
                                            if (item.getStyle() == 2 || item.getStyle() == 3) {
                                                topList.clear();
                                            }
                                            // Parses the whole response string as a JSON array of
                                            // BaseVideo through Gson and a TypeToken. Under style
                                            // 3, four videos would give one on top and three
                                            // below.
                                            List<BaseVideo> hotVideoList = HttpUtils.getGson().fromJson(response, new TypeToken<List<BaseVideo>>() {
                                            }.getType());
                                            if (hotVideoList != null && !hotVideoList.isEmpty()) {
                                                int hotS = hotVideoList.size();
                                                if (item.getStyle() == 2 || item.getStyle() == 3) {
                                                    topList.add(hotVideoList.get(0));
                                                    if (hotS > 1) {
                                                        bottomList.addAll(hotVideoList.subList(1, hotS));
                                                    }
                                                } else {
                                                    bottomList.addAll(hotVideoList);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // 解析失败时忽略，列表在 finally 中刷新
                                        } finally {
                                            // Runs even when parsing throws, so the nested
                                            // adapters always re-read the lists and show their
                                            // cleared or refilled contents.
                                            mPublicBookListAdapterBottom.notifyDataSetChanged();
                                            if (item.getStyle() == 2 || item.getStyle() == 3) {
                                                mPublicBookListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(String error) {
                                    }
                                });

                    }
                });
            }
            //圆角
            viewHolder.mItemBookStoareHuanYiHuanLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
            viewHolder.mItemBookStoareMoreLayout.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
            //更多
            viewHolder.mItemBookStoareMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens BaseOptionActivity with option 36 and the section label as its title.
                    // Concatenating with "" sends recommend_id as a String extra whatever its
                    // field type.
                    Intent intent = new Intent(activity, BaseOptionActivity.class);
                    intent.putExtra("title", item.label);
                    intent.putExtra("OPTION", 36);
                    intent.putExtra("recommend_id", "" + item.recommend_id);
                    activity.startActivity(intent);
                }
            });

            // can_more and can_refresh toggle their own buttons. The layout that holds both is
            // shown only when both flags are true; for example, more alone leaves it gone.
            if (item.isCan_more()) {
                viewHolder.mItemBookStoareMoreLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mItemBookStoareMoreLayout.setVisibility(View.GONE);
            }
            if (item.isCan_refresh()) {
                viewHolder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.GONE);

            }
            if (item.isCan_more() && item.isCan_refresh()) {
                viewHolder.item_book_stoare_more_huanyihuan_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_book_stoare_more_huanyihuan_layout.setVisibility(View.GONE);

            }
            // rightMore shows the right-side more view. A click reports fixed values (0, 0, null)
            // rather than a position, and it gets a handler only when a listener was supplied.
            if (item.rightMore) {
                viewHolder.item_Book_stoare_more_layoutright.setVisibility(View.VISIBLE);
                if (scOnItemClickListener != null) {
                    viewHolder.item_Book_stoare_more_layoutright.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scOnItemClickListener.OnItemClickListener(0, 0, null);
                        }
                    });
                }
            }
            // Pads only the last row. For example, with SIZE 8, row 7 gets 50dp and the others get
            // 0. The else branch resets the padding because holders are reused across positions.
            if (mainFragmentContinueLookView&&ShareUitls.getBoolean(activity, "continue_look_close", true)&&position==SIZE-1){
                viewHolder.itemBook_stoare_lable_layout.setPadding(0, 0, 0, ImageUtil.dp2px(activity,50));
            }else {
                viewHolder.itemBook_stoare_lable_layout.setPadding(0, 0, 0, 0);
            }
        } else {
            // Ad rows hide the video group and hand the frame to the bean's setAd, passing 1
            // unchanged.
            viewHolder.itemBook_stoare_lable_layout.setVisibility(View.GONE);
            viewHolder.list_ad_view_layout.setVisibility(View.VISIBLE);
            item.setAd(activity, viewHolder.list_ad_view_layout, 1);

        }
    }

    public interface onChangeClickLisenter {
        void onClick(int onChangeClick, int postion, int index, RecyclerView rcy, RecyclerView rcy_b);
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_book_stoare_more_huanyihuan_layout)
        LinearLayout item_book_stoare_more_huanyihuan_layout;
        @BindView(R.id.itemBook_stoare_lable_title)
        TextView mItemBookStoareLableTitle;
        @BindView(R.id.item_Book_stoare_rcy)
        RecyclerView mItemBookStoareRcy;
        @BindView(R.id.item_Book_stoare_more_layout)
        LinearLayout mItemBookStoareMoreLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_layout)
        LinearLayout mItemBookStoareHuanYiHuanLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_imageView)
        ImageView mItemBookStoareHuanYiHuanImageView;
        @BindView(R.id.itemBook_stoare_lable_image)
        ImageView itemBook_stoare_lable_image;
        @BindView(R.id.item_Book_stoare_rcy_bottom)
        RecyclerView mItemBookStoareRcyBottom;
        @BindView(R.id.itemBook_stoare_lable_layout)
        LinearLayout itemBook_stoare_lable_layout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;
        @BindView(R.id.item_Book_stoare_more_layoutright)
        View item_Book_stoare_more_layoutright;

        ViewHolder(View view) {
            super(view);
            // Runs the id lookups for every annotated field. A layout missing any of these ids
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);

        }
    }
}
