/*
 * Backs the message centre with one fixed header view at adapter position 0, followed by
 * conversations from mList. Adapter position p therefore maps to mList index p - 1 in getPosition,
 * getItem, removeItem and onBindViewHolder. The host loads rows with setList, then patches single
 * rows through insertItem, updateItem, updateItemNum and removeItem, each sending a matching
 * fine-grained notify call. Row taps clear the unread badge and report to ActionListener. Long
 * presses ask for confirmation, report the deletion, then remove the row. The header is inflated
 * once and reused as the only head holder.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.model.ImUserBean;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.activity.SubcribeAncActivity;
import com.syravan.module.ui.activity.SubcribeAudActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：头部是预约、系统通知和客服，下面是私信会话列表
 */
public class ImListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Built once in the constructor; there is exactly one header because only position 0 has
     * TYPE_HEAD.
     */
    private View mHeadView;
    private final List<ImUserBean> mList = new ArrayList<>();
    private ActionListener mActionListener;

    public ImListAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mHeadView = mInflater.inflate(R.layout.view_im_list_head, null, false);
        // The header is inflated with a null parent, so it has no layout params of its own; these
        // give it full width and content height inside the RecyclerView.
        mHeadView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeadView.findViewById(R.id.btn_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 主播看预约自己的和自己预约的，普通用户只看自己预约的
                if (ShareUitls.getInt(mActivity, "isauthor_auth", -1) == 1) {
                    mActivity.startActivity(new Intent(mActivity, SubcribeAncActivity.class));
                } else {
                    mActivity.startActivity(new Intent(mActivity, SubcribeAudActivity.class));
                }
            }
        });
        mHeadView.findViewById(R.id.btn_kf_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, KefuActivity.class);
                // The title is read from kf_name at click time, so whatever the header currently
                // shows is passed to KefuActivity.
                TextView name = mHeadView.findViewById(R.id.kf_name);
                intent.putExtra("title", name.getText().toString());
                mActivity.startActivity(intent);
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public View getHeadView() {
        return mHeadView;
    }

    /**
     * Entries are copied into the adapter's own list, so later edits to the caller's list do not
     * reach the adapter; a null list clears it. The whole list is refreshed afterwards.
     */
    public void setList(List<ImUserBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * uid 对应会话在列表中的位置（含头部），没有时返回 -1
     */
    public int getPosition(String uid) {
        // Linear scan over the list. The result counts the header, so a uid at list index 2
        // returns 3.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(uid)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * 新会话放在最上面
     */
    public void insertItem(ImUserBean bean) {
        mList.add(0, bean);
        // The new row is notified at 1, not 0, because the header occupies position 0.
        notifyItemInserted(1);
    }

    /**
     * position is an adapter position that counts the header, as returned by getPosition. An
     * out-of-range value, or the header's 0, does nothing.
     */
    public void updateItem(String lastMessage, String lastTime, long lastTimeStamp, int unReadCount, int position) {
        ImUserBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        bean.setLastMessage(lastMessage);
        bean.setLastTime(lastTime);
        bean.setLastTimeStamp(lastTimeStamp);
        bean.setUnReadCount(unReadCount);
        // 有新消息的会话移到最上面
        int index = position - 1;
        if (index > 0) {
            mList.remove(index);
            mList.add(0, bean);
            notifyItemMoved(position, 1);
            // notifyItemMoved only repositions the row, so this extra call rebinds it with the new
            // message, time and count.
            notifyItemChanged(1);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Changes the count and preview in place; unlike updateItem, the row keeps its place and its
     * time.
     */
    public void updateItemNum(int unReadCount, String lastMessage, int position) {
        ImUserBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        bean.setUnReadCount(unReadCount);
        bean.setLastMessage(lastMessage);
        notifyItemChanged(position);
    }

    public void removeItem(String uid) {
        int position = getPosition(uid);
        // Requiring position > 0 rules out both the -1 "not found" result and the header.
        if (position > 0) {
            mList.remove(position - 1);
            notifyItemRemoved(position);
        }
    }

    /**
     * 全部标为已读
     */
    public void resetAllUnReadCount() {
        for (ImUserBean bean : mList) {
            bean.setUnReadCount(0);
        }
        // One full refresh after every count has been reset, instead of one notification per row.
        notifyDataSetChanged();
    }

    private ImUserBean getItem(int position) {
        int index = position - 1;
        // Maps an adapter position to the list. The header (0), negative values and positions past
        // the end all return null.
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count is never below 1, so the header shows even when there are no conversations.
        return mList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // The anonymous holder only wraps the shared header view; onBindViewHolder binds
            // nothing for it.
            return new RecyclerView.ViewHolder(mHeadView) {
            };
        }
        return new Vh(mInflater.inflate(R.layout.item_im_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are skipped, and conversation rows read the list at position - 1.
        if (holder instanceof Vh) {
            ((Vh) holder).setData(mList.get(position - 1));
        }
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mName;
        TextView mMsg;
        TextView mTime;
        TextView mRedPoint;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mMsg = itemView.findViewById(R.id.msg);
            mTime = itemView.findViewById(R.id.time);
            mRedPoint = itemView.findViewById(R.id.red_point);
        }

        void setData(final ImUserBean bean) {
            MyGlide.GlideCicleHead(mActivity, bean.getAvatar(), mAvatar);
            mName.setText(bean.getNickname());
            mMsg.setText(bean.getLastMessage());
            mTime.setText(bean.getLastTime());
            if (bean.getUnReadCount() > 0) {
                mRedPoint.setVisibility(View.VISIBLE);
                mRedPoint.setText(String.valueOf(bean.getUnReadCount()));
            } else {
                // INVISIBLE keeps the badge's space, so the row layout does not shift when the
                // count drops to zero.
                mRedPoint.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is cleared on the bean and the badge is hidden directly, without
                    // notifying the adapter; anything further is left to the listener.
                    bean.setUnReadCount(0);
                    mRedPoint.setVisibility(View.INVISIBLE);
                    if (mActionListener != null) {
                        mActionListener.onItemClick(bean);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PublicDialog.publicDialogVoid(mActivity, LanguageUtil.getString(R.string.app_tips), "删除该会话？", new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean isSure) {
                            if (isSure) {
                                // The position is looked up again at confirm time because rows may
                                // have moved since this row was bound. The listener is told first,
                                // while the position still includes the row.
                                int position = ImListAdapter.this.getPosition(bean.getUid());
                                if (position > 0) {
                                    if (mActionListener != null) {
                                        mActionListener.onItemDelete(bean, position);
                                    }
                                    removeItem(bean.getUid());
                                }
                            }
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered.
                    return true;
                }
            });
        }
    }

    /**
     * Host callbacks. onItemDelete receives the adapter position, which counts the header.
     */
    public interface ActionListener {
        void onItemClick(ImUserBean bean);

        void onItemDelete(ImUserBean bean, int position);
    }
}
