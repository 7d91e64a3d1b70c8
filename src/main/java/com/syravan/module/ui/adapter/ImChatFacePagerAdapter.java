/*
 * Splits FaceUtil's face list into pages of 20 entries, pads each page with empty strings, and
 * appends "<" so every page fills 21 cells of a 7-column RecyclerView grid. All pages are built
 * once in the constructor and kept in mViewList. instantiateItem and destroyItem only attach and
 * detach those same views, so each page keeps its scroll and adapter state while the user pages.
 */
package com.syravan.module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.syravan.module.ui.interfaces.OnFaceClickListener;
import com.syravan.module.ui.utils.FaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情面板：每页 3 行 7 列，最后一格是删除
 */
public class ImChatFacePagerAdapter extends PagerAdapter {

    private static final int FACE_COUNT = 20;//每页表情个数，再加一个删除
    private static final int SPAN_COUNT = 7;
    private final List<View> mViewList = new ArrayList<>();

    public ImChatFacePagerAdapter(Context context, OnFaceClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faceList = FaceUtil.getFaceList();
        // Example: 45 faces give pages starting at 0, 20 and 40. The last page holds 5 faces, 15
        // empty strings and "<". An empty face list yields no pages.
        for (int from = 0; from < faceList.size(); from += FACE_COUNT) {
            // The slice is copied because subList is a view of faceList, and padding it with add
            // would write into the backing list.
            List<String> page = new ArrayList<>(faceList.subList(from, Math.min(from + FACE_COUNT, faceList.size())));
            while (page.size() < FACE_COUNT) {
                page.add("");
            }
            page.add("<");
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
            recyclerView.setAdapter(new ImChatFaceAdapter(page, inflater, listener));
            mViewList.add(recyclerView);
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so a plain identity check
        // matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }
}
