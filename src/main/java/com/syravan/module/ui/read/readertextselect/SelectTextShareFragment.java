/*
 * Renders one shareable card for a selected passage. The card has a header image and colour scheme
 * chosen by the template index, the book name, author and chapter title read from the local store,
 * the selected text, and a QR code or app icon at the bottom. initView sizes the card from the
 * screen and applies the template; initData fills in the text and starts the share-link request;
 * initInfo turns the returned link into a QR bitmap cached per book. getShareImage lets the
 * hosting activity capture the whole card as a bitmap.
 */
package com.syravan.module.ui.read.readertextselect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.ShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.cache.BitmapCache;

public class SelectTextShareFragment extends BaseFragment {

    @BindView(R.id.fragment_select_text_share_LinearLayout)
    LinearLayout fragment_select_text_share_LinearLayout;

    @BindView(R.id.fragment_select_text_share_NestedScrollView_0)
    NestedScrollView fragment_select_text_share_NestedScrollView_0;

    @BindView(R.id.fragment_select_text_share_top_FrameLayout)
    FrameLayout fragment_select_text_share_top_FrameLayout;


    @BindView(R.id.fragment_select_text_share_top_ImageView)
    ImageView fragment_select_text_share_top_ImageView;

    @BindView(R.id.fragment_select_text_share_top_book_name)
    TextView fragment_select_text_share_top_book_name;

    @BindView(R.id.fragment_select_text_share_top_book_author)
    TextView fragment_select_text_share_top_book_author;

    @BindView(R.id.fragment_select_text_share_book_text)
    TextView fragment_select_text_share_book_text;

    @BindView(R.id.fragment_select_text_share_chapter_title)
    TextView fragment_select_text_share_chapter_title;

    @BindView(R.id.fragment_select_text_share_book_text_bg)
    LinearLayout fragment_select_text_share_book_text_bg;

    @BindView(R.id.fragment_select_text_share_line)
    View fragment_select_text_share_line;

    @BindView(R.id.fragment_select_text_share_bottom_bg)
    RelativeLayout fragment_select_text_share_bottom_bg;

    @BindView(R.id.fragment_select_text_share_app_des)
    TextView fragment_select_text_share_app_des;

    @BindView(R.id.fragment_select_text_share_app_name)
    TextView fragment_select_text_share_app_name;

    @BindView(R.id.fragment_select_text_share_app_erweima)
    ImageView fragment_select_text_share_app_erweima;

    private long novel_id;
    private long chapter_id;
    private String selectText;
    private int position;

    /**
     * A fragment built through this constructor keeps the field defaults: both ids 0, a null
     * selected text and template 0.
     */
    public SelectTextShareFragment() {
    }

    /**
     * pos selects one of the five templates in initView. bookId and chapterId feed both the
     * request and the local lookups in initData.
     */
    public SelectTextShareFragment(int pos, String selectText, long bookId, long chapterId) {
        this.novel_id = bookId;//小说id
        this.chapter_id = chapterId;//章节id
        this.selectText = selectText;//文章内容
        this.position = pos;//选择的第几个模板

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_selecttextshare;

    }

    /**
     * Side length of the square QR bitmap in pixels, 80 dp, set in initView and read by initInfo.
     */
    private int bitmapwidth;

    private BitmapCache bitmapCache;


    /**
     * The parameter names do not match their targets. bookTextBgColor colours the selected text,
     * bookTextColor colours the chapter title, and appNameAndDesColor is the background behind the
     * text. Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    private void setImgColor(int img, String topBookColor, String bottomBookColor, String bookTextBgColor, String bookTextColor, String appNameAndDesColor, String lineColor) {
        fragment_select_text_share_top_ImageView.setImageResource(img);
        fragment_select_text_share_top_book_name.setTextColor(Color.parseColor(topBookColor));//小说名
        fragment_select_text_share_top_book_author.setTextColor(Color.parseColor(bottomBookColor));//作者名
        fragment_select_text_share_book_text.setTextColor(Color.parseColor(bookTextBgColor));//选取的文字
        fragment_select_text_share_chapter_title.setTextColor(Color.parseColor(bookTextColor));//章节名
        fragment_select_text_share_book_text_bg.setBackgroundColor(Color.parseColor(appNameAndDesColor));

        // A null lineColor hides the divider; the templates pass null for indexes 0 to 2.
        if (lineColor == null) {
            fragment_select_text_share_line.setVisibility(View.GONE);
        } else {
            //分割线
            fragment_select_text_share_line.setBackgroundColor(Color.parseColor(lineColor));
        }
    }


    /**
     * Captures the whole card layout as one bitmap, so the book header, text and QR code all
     * appear in the shared image.
     */
    public void getShareImage(GetShareImage getshareimage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Rendering runs on a new thread. A null result means the callback is never
                // called, so the caller simply gets no image.
                Bitmap selectBitmap = ImageUtil.loadBitmapFromView(fragment_select_text_share_LinearLayout);
                if (null != selectBitmap) {
                    //在UI线程返回数据
                    SelectTextShareFragment.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getshareimage.getShareImage(selectBitmap);
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    public void initData() {

        params = new ReaderParams(activity);
        params.putExtraParams("type", "1");
        params.putExtraParams("novel_id", novel_id);//书id

        // A chapter id of 0 is left out, so the request then carries only type 1 and the book id.
        if (chapter_id != 0)
            params.putExtraParams("chapter_id", chapter_id);//章节id


        startHttp();

        // Both lookups use the local store; a missing book or chapter leaves those text views as
        // the layout defines them.
        Book book = ObjectBoxUtils.getBook(novel_id);
        BookChapter bookChapter = ObjectBoxUtils.getBookChapter(chapter_id);
        if (book != null) {
            fragment_select_text_share_top_book_name.setText(book.name);
            fragment_select_text_share_top_book_author.setText(book.author);
        }
        if (bookChapter != null) {
            // Prefixes the chapter title with a localized label and two spaces.
            fragment_select_text_share_chapter_title.setText(LanguageUtil.getString(activity, R.string.share_read_select_title_des) + "  " + bookChapter.chapter_title);
        }

        fragment_select_text_share_book_text.setText(selectText);//选取的文字

    }


    private ShareBean shareBean;

    @Override
    public void initInfo(String info) {


        shareBean = HttpUtils.getGson().fromJson(info, ShareBean.class);
        // Only a non-empty link starting with "www" or "http" becomes a QR code; any other link
        // falls back to the app icon.
        if (!TextUtils.isEmpty(shareBean.link) && (shareBean.link.startsWith("www") || shareBean.link.startsWith("http"))) {
            // The cache key depends only on the book id, so the five template fragments for one
            // book share a single QR bitmap once it is cached.
            Bitmap bitmap1 = bitmapCache.getBitmapFromCache("select_text" + novel_id);
            if (bitmap1 != null) {
                fragment_select_text_share_app_erweima.setImageBitmap(bitmap1);
            } else {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String newInterface = shareBean.link;
                        //新建一个线程生成二维码，再到UI线程显示
                        final Bitmap bitmap = ImageUtil.Create2DCode(activity, false, newInterface, bitmapwidth, bitmapwidth);
                        bitmapCache.addBitmapToCache("select_text" + novel_id, bitmap);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fragment_select_text_share_app_erweima.setImageBitmap(bitmap);
                            }
                        });
                    }

                }).start();

            }


        } else {
            fragment_select_text_share_app_erweima.setImageResource(R.mipmap.appic);
        }

    }

    @Override
    public void initView() {
        bitmapCache = BitmapCache.getInstance();
        bitmapwidth = ImageUtil.dp2px(activity, 80);

        ViewGroup.LayoutParams layoutParams0 = fragment_select_text_share_NestedScrollView_0.getLayoutParams();
        // The scroll area is the screen height less 220 dp, for example 1920 - 660 = 1260 px at
        // density 3.
        layoutParams0.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - ImageUtil.dp2px(activity, 220);

        fragment_select_text_share_NestedScrollView_0.setLayoutParams(layoutParams0);


        //先让linerlayout的宽铺满屏幕，但是减64dp
        ViewGroup.LayoutParams layoutParams = fragment_select_text_share_LinearLayout.getLayoutParams();
        // Example: a 1080 px screen at density 3 gives 1080 - 192 = 888 px.
        int cardViewWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 64);
        layoutParams.width = cardViewWidth;
        fragment_select_text_share_LinearLayout.setLayoutParams(layoutParams);

        //这里决定图片的高度
        ViewGroup.LayoutParams imglay = fragment_select_text_share_top_FrameLayout.getLayoutParams();

        //根据311：131.5的图片比例算出高度
        imglay.width = cardViewWidth;
        // Keeps the header at a 311:131.5 ratio. For an 888 px width, 888 * 131.5 / 311 = 375.47,
        // and the cast truncates it to 375 px.
        imglay.height = (int) (cardViewWidth * 131.5F / 311F);

        fragment_select_text_share_top_FrameLayout.setLayoutParams(imglay);


        // White bottom panel with radii 0, 0, 5, 5.
        fragment_select_text_share_bottom_bg.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 0, 0, 5, 5, Color.WHITE));

        // A position outside 0 to 4 matches no case, so no template image or colours are applied.
        // Only templates 3 and 4 show the divider.
        switch (position) {
            case 0:
                setImgColor(R.mipmap.read_share_0, "#E3DCC0", "#E3DCC0", "#E3DCC0", "#E3DCC0", "#414141", null);
                break;
            case 1:
                setImgColor(R.mipmap.read_share_1, "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#9EB5A3", null);
                break;
            case 2:
                setImgColor(R.mipmap.read_share_2, "#EBD8A8", "#B5A989", "#EBD8A8", "#B5A989", "#1B1C20", null);
                break;
            case 3:
                setImgColor(R.mipmap.read_share_3, "#333333", "#999999", "#333333", "#999999", "#FFFFFF", "#DDDDDD");
                break;
            case 4:
                setImgColor(R.mipmap.read_share_4, "#704C0D", "#8B6F3E", "#704C0D", "#8B6F3E", "#FFFFFF", "#EEEEEE");
                break;
        }
    }
}
