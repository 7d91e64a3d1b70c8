/*
 * Screen that loads a list of users from the "Anuser/shuikanguowo" endpoint and shows it in a
 * recycler view, or shows an empty-state layout instead. initView creates the adapter over the
 * shared userLists, initData sends the request, and initInfo parses the JSON result, merges the
 * page into userLists and refreshes the adapter. The inherited page value decides whether incoming
 * data replaces the list or is appended to it.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.UserBean;
import com.syravan.module.model.UserViewBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.UserViewAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserViewlogActivity extends BaseActivity {
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;

    /**
     * The adapter is built over this same list instance, so clear and addAll below change what it
     * displays once notifyDataSetChanged runs.
     */
    private List<UserBean> userLists=new ArrayList<>();
    private UserViewAdapter mUserViewAdapter;

    /**
     * Exactly one of the two views is visible after this call, whichever way it is called.
     */
    private void setNoResultLayout(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        showTopBar=false;
        showBackImg=true;
        titleResId=R.string.view_log;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        readerParams=new ReaderParams(context);
        // Only the default ReaderParams are sent; no page number is added in this method.
        HttpUtils.getInstance().sendRequestRequestParams(context, "Anuser/shuikanguowo", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty or null result is ignored completely, so whatever is already on screen stays
        // unchanged.
        if(!TextUtils.isEmpty(result)){
            UserViewBean userBean=gson.fromJson(result,UserViewBean.class);
            // A page is merged only when it is within range and non-empty, for example
            // current_page 3 with last_page 2 adds nothing.
            if(userBean.getList()!=null
                    &&userBean.getList().getCurrent_page()<=userBean.getList().getLast_page()
                    && userBean.getList().getData()!=null
                    &&!userBean.getList().getData().isEmpty()){
                // The first page resets state: the list is emptied, loading more is enabled again
                // and NoLinePosition goes back to -1.
                if(page==1){
                    mUserViewAdapter.NoLinePosition = -1;
                    recyclerView.setLoadingMoreEnabled(true);
                    userLists.clear();
                }
                userLists.addAll(userBean.getList().getData());
            }
            if(!userLists.isEmpty()){
                // On the last page, for example with 12 items and current_page 2 equal to
                // last_page 2, NoLinePosition becomes 11 and loading more is turned off.
                if(userBean.getList()!=null
                        &&userBean.getList().getCurrent_page()>=userBean.getList().getLast_page()){
                    mUserViewAdapter.NoLinePosition = userLists.size()-1;
                    recyclerView.setLoadingMoreEnabled(false);
                }
                setNoResultLayout(false);
                mUserViewAdapter.notifyDataSetChanged();
            }else{
                // This branch runs only when nothing has ever been merged, because earlier pages
                // stay in userLists when a later response adds no data.
                setNoResultLayout(true);
            }
        }
    }

    @Override
    public void initView() {
        initRecyclerView(recyclerView,1,0);
        // Must run before any initInfo call, since initInfo dereferences mUserViewAdapter.
        mUserViewAdapter=new UserViewAdapter(context,userLists);
        recyclerView.setAdapter(mUserViewAdapter);
    }

    @Override
    public void onThemeChanged() {

    }
}
