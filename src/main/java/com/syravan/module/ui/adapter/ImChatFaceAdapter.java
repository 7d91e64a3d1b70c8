/*
 * Supplies the cells of an emoji face grid for chat input; each cell is an ImageView tagged with
 * its face name. One shared click listener reads the tag back. It maps "<" to a delete callback
 * and any other non-empty name to onFaceClick, passing the view id, which bindFace has set to the
 * face's image resource. Names come from the list given at construction, and empty names give
 * cells that are made unclickable.
 */
package com.syravan.module.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.ui.interfaces.OnFaceClickListener;
import com.syravan.module.ui.utils.FaceUtil;

import java.util.List;

public class ImChatFaceAdapter extends RecyclerView.Adapter<ImChatFaceAdapter.ImChatFaceViewHolder> {

    private List<String> mList;
    private LayoutInflater mInflater;
    /**
     * One listener instance, built in the constructor, is shared by all holders. A click is
     * therefore decided only by the tag on the clicked view, not by the adapter position.
     */
    private View.OnClickListener mOnClickListener;

    public ImChatFaceAdapter(List<String> mList, LayoutInflater mInflater, final OnFaceClickListener listener) {
        this.mList = mList;
        this.mInflater = mInflater;
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && listener != null) {
                    String faceName = (String) v.getTag();
                    if (!TextUtils.isEmpty(faceName)) {
                        if ("<".equals(faceName)) {
                            listener.onFaceDeleteClick();
                        } else {
                            // The id passed here is the drawable resource id from FaceUtil, which
                            // bindFace assigned to this view.
                            listener.onFaceClick(faceName, v.getId());
                        }
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ImChatFaceViewHolder holder, int position) {
        holder.bindFace(mList.get(position));
    }

    @Override
    public ImChatFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies its layout params.
        return new ImChatFaceViewHolder(mInflater.inflate(R.layout.item_list_face, parent,false));
    }


    class ImChatFaceViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImChatFaceViewHolder(View itemView) {
            super(itemView);
            imageView = ((ImageView) itemView);
            imageView.setOnClickListener(mOnClickListener);
        }

        void bindFace(String faceName) {
            imageView.setTag(faceName);
            if (!TextUtils.isEmpty(faceName)) {
                if ("<".equals(faceName)) {
                    imageView.setImageResource(R.mipmap.icon_face_delete);
                } else {
                    int resId = FaceUtil.getFaceImageRes(faceName);
                    imageView.setId(resId);
                    imageView.setImageResource(resId);
                }
            } else {
                imageView.setClickable(false);
            }
        }
    }
}
