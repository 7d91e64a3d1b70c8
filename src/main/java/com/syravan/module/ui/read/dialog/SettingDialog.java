/*
 * Runs the reading-settings panel for the ReadActivity that opens it: brightness, font size from
 * 12 to 32, line spacing, page-turn mode, background style and starting auto-read. onCreate binds
 * the views, fixes the font limits, takes the shared ReadSettingManager plus the activity's
 * PageLoader and readBookVerAdapter, and paints the six background swatches. Each show() then runs
 * initView, which recolors every control from the current style (the NIGHT palette when app night
 * mode is on) and re-marks the current choices. Each click writes the new value to the settings
 * manager and pushes it to both the page loader and readBookVerAdapter, so the paged view and the
 * scroll list stay in step.
 */
package com.syravan.module.ui.read.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.adapter.ReadBookVerAdapter;
import com.syravan.module.ui.read.animation.HorizonPageAnim;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.ui.read.util.BrightnessUtil;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.seekBar.DragSeekBar;

import java.util.List;


@SuppressLint("NonConstantResourceId")
public class SettingDialog extends Dialog {

    /**
     * Order must match setPageStyleUi: indices 0 to 4 are BG_0 to BG_4 and index 5 is BG_7.
     */
    @BindViews({R.id.dialog_read_setting_bg_default_select, R.id.dialog_read_setting_bg_1_select,
            R.id.dialog_read_setting_bg_2_select, R.id.dialog_read_setting_bg_3_select,
            R.id.dialog_read_setting_bg_4_select, R.id.dialog_read_setting_bg_5_select})
    List<ImageView> dialogReadSettingBgImages;

    /**
     * Order must match selectPageMode's indices: simulation 0, slide 1, cover 2, shangxia (SCROLL)
     * 3, none 4.
     */
    @BindViews({R.id.dialog_read_setting_style_simulation, R.id.dialog_read_setting_style_slide,
            R.id.dialog_read_setting_style_cover, R.id.dialog_read_setting_style_shangxia,
            R.id.dialog_read_setting_style_none})
    List<TextView> dialogReadSettingStyleText;

    /**
     * Index 1 is the font-size label that setFontSize and defaultFontSize rewrite; all three get
     * the plain font color in initView.
     */
    @BindViews({R.id.dialog_read_setting_auto_read_text, R.id.dialog_read_setting_font_size,
            R.id.dialog_read_setting_font_def_size})
    List<TextView> dialogReadSettingText;

    @BindViews({R.id.dialog_read_setting_bright_low, R.id.dialog_read_setting_bright_high, R.id.dialog_read_setting_auto_read_image})
    List<ImageView> dialogReadSettingImages;

    /**
     * Index 0 is the subtract icon and 1 the add icon, tinted by judgeFontSize together with
     * dialogReadSettingFontLayout.
     */
    @BindViews({R.id.dialog_read_setting_font_subtract_image, R.id.dialog_read_setting_font_add_image})
    List<ImageView> dialogReadSettingFontImage;

    @BindViews({R.id.dialog_read_setting_bright_title, R.id.dialog_read_setting_font_title,
            R.id.dialog_read_setting_margin_title, R.id.dialog_read_setting_style_title,
            R.id.dialog_read_setting_bg_title})
    List<TextView> dialogReadSettingTitles;

    /**
     * Order big, medium, small pairs with dialogReadSettingMarginLayout and with
     * selectLineSpacing's indices for spacing 0.5, 1 and anything else.
     */
    @BindViews({R.id.dialog_read_setting_margin_big_image, R.id.dialog_read_setting_margin_medium_image,
            R.id.dialog_read_setting_margin_small_image})
    List<ImageView> dialogReadSettingMarginImage;

    /**
     * Indices line up with the swatch numbers in setBackground and with dialogReadSettingBgImages.
     */
    @BindViews({R.id.dialog_read_setting_bg_default, R.id.dialog_read_setting_bg_1, R.id.dialog_read_setting_bg_2,
            R.id.dialog_read_setting_bg_3, R.id.dialog_read_setting_bg_4, R.id.dialog_read_setting_bg_5})
    List<FrameLayout> dialogReadSettingBgLayout;

    @BindViews({R.id.dialog_read_setting_margin_big, R.id.dialog_read_setting_margin_medium,
            R.id.dialog_read_setting_margin_small})
    List<LinearLayout> dialogReadSettingMarginLayout;

    @BindViews({R.id.dialog_read_setting_font_subtract, R.id.dialog_read_setting_font_add})
    List<LinearLayout> dialogReadSettingFontLayout;

    @BindView(R.id.dialog_read_setting_layout)
    View dialog_read_setting_layout;

    @BindView(R.id.dialog_read_setting_auto__read_line)
    View line;

    /**
     * Filled by the cast in the constructor; reached through it are the loader, the adapter, the
     * page layouts and the brightness target.
     */
    private final ReadActivity mContext;
    /**
     * The light style last marked as checked; sePageStyle compares against it to know which check
     * mark to clear.
     */
    private PageStyle pageStyle;
    private ReadSettingManager config;
    //正常翻页模式，上下翻页，滑动翻页，覆盖翻页，仿真翻页

    private PageMode pageMode;
    private int FONT_SIZE_MIN;
    private int FONT_SIZE_MAX;
    /**
     * Current spacing value; onClick compares it with exact float equality to skip reselecting the
     * same option.
     */
    private float MarginMode;
    /**
     * Reloaded from settings on each initView, then stepped by one per tap in onClick.
     */
    private int currentFontSize;
    private PageLoader mPageLoader;
    private ReadBookVerAdapter readBookVerAdapter;

    @BindView(R.id.dialog_read_setting_bright_seekBar)
    DragSeekBar seekBar;

    /**
     * Supplied from outside through setProgressBar and handed to AutoProgress when auto-read
     * starts in a paged mode.
     */
    private ProgressBar auto_read_progress_bar;

    /**
     * The context must be a ReadActivity, otherwise the cast throws ClassCastException here.
     */
    public SettingDialog(Context context) {
        super(context, R.style.setting_dialog);
        mContext = (ReadActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_setting);
        // Binding has to follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        FONT_SIZE_MIN = 12;
        FONT_SIZE_MAX = 32;

        // Loader and adapter references are captured once here; later reads in this dialog use
        // these copies, not the activity's fields.
        config = ReadSettingManager.getInstance();
        pageStyle = config.getPageStyle();
        mPageLoader = mContext.mPageLoader;
        readBookVerAdapter = mContext.readBookVerAdapter;

        // Six swatches, matching the six bound background layouts; the loop index is the swatch
        // number setBackground switches on.
        for (int i = 0; i < 6; i++) {
            setBackground(i, dialogReadSettingBgLayout.get(i));
        }
        // Colors and selections are left to initView, which show() runs, so they are refreshed on
        // every opening.
        initListener();
    }

    @SuppressLint("SetTextI18n")
    private void defaultFontSize() {
        // Resets to 20 and repeats setFontSize's steps; the loader and adapter get pixels through
        // dpToPx, while settings and the label keep the dp number.
        currentFontSize = 20;
        dialogReadSettingText.get(1).setText(currentFontSize + "");
        config.setTextSize(currentFontSize);
        mPageLoader.setTextSize(ScreenUtils.dpToPx(currentFontSize));
        readBookVerAdapter.setSize(pageMode == PageMode.SCROLL, 0, 0, ScreenUtils.dpToPx(currentFontSize), 0);
        judgeFontSize(currentFontSize);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Only progress changes act: each drag step saves and applies the brightness at once;
        // start and stop callbacks do nothing.
        seekBar.setDragProgressListener(new DragSeekBar.DragProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                changeBright(progress);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        dialog_read_setting_layout.setBackground(MyShape.setMyShapeRadiusWithBg(mContext, 8, 8, 0, 0, ContextCompat.getColor(mContext, (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT
                : config.getPageStyle()).getDialogColor())));
        for (TextView text : dialogReadSettingTitles) {
            setDialogReadSettingTitles(text);
        }

        for (ImageView img : dialogReadSettingImages) {
            setDialogReadSettingImages(img);
        }

        setSeekBarColor();

        for (TextView text : dialogReadSettingText) {
            setText(text);
        }

        setBrightness(config.getBrightness());

        // Refreshes currentFontSize so the add/subtract bounds in onClick start from the stored
        // size.
        currentFontSize = config.getRealTextSize();
        dialogReadSettingText.get(1).setText(currentFontSize + "");
        judgeFontSize(currentFontSize);

        MarginMode = config.getLineSpacingMode();
        selectLineSpacing(MarginMode, true);

        pageMode = config.getPageMode();
        selectPageMode(pageMode);
        // PageStyle.NIGHT has no case in setPageStyleUi, so in night mode this call changes no
        // swatch mark.
        if (BWNApplicationLike.applicationLike.isUseNightMode()) {
            setPageStyleUi(PageStyle.NIGHT, true);
        } else {
            setPageStyleUi(pageStyle, true);
        }
    }

    /**
     * Dims a button's outline and icon to half alpha once the size reaches its bound: 12 dims
     * subtract, 32 dims add, 20 leaves both at full color.
     */
    private void judgeFontSize(int size) {
        int color = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() :
                config.getPageStyle().getFontColor();
        if (size <= FONT_SIZE_MIN) {
            dialogReadSettingFontLayout.get(0).setBackground(MyShape.setMyShapeStroke(mContext, 20, 1, ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor(mContext, color))));
            ColorsUtil.setTintColor(dialogReadSettingFontImage.get(0), ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor(mContext, color)));
        } else {
            dialogReadSettingFontLayout.get(0).setBackground(MyShape.setMyShapeStroke(mContext, 20, 1, ContextCompat.getColor(mContext, color)));
            ColorsUtil.setTintColor(dialogReadSettingFontImage.get(0), ContextCompat.getColor(mContext, color));
        }
        if (size >= FONT_SIZE_MAX) {
            dialogReadSettingFontLayout.get(1).setBackground(MyShape.setMyShapeStroke(mContext, 20, 1, ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor(mContext, color))));
            ColorsUtil.setTintColor(dialogReadSettingFontImage.get(1), ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor(mContext, color)));
        } else {
            dialogReadSettingFontLayout.get(1).setBackground(MyShape.setMyShapeStroke(mContext, 20, 1, ContextCompat.getColor(mContext, color)));
            ColorsUtil.setTintColor(dialogReadSettingFontImage.get(1), ContextCompat.getColor(mContext, color));
        }
    }

    /**
     * On a new style it moves the check mark, stores the style as current and last light style,
     * and pushes it to the activity, loader and adapter; re-tapping the current style repeats
     * those writes only when night mode is on, and otherwise just repaints.
     */
    private void sePageStyle(PageStyle pageStyle) {
        if (this.pageStyle != pageStyle) {
            // The old mark is cleared from this.pageStyle before the field is overwritten three
            // lines later; swapping that order would leave two swatches checked.
            setPageStyleUi(this.pageStyle, false);
            setPageStyleUi(pageStyle, true);
            this.pageStyle = pageStyle;
            config.setPageStyle(pageStyle);
            config.setLastLightPageStyle(pageStyle);
            mContext.changeDayOrNight(true);
            mContext.setBannerAdLayout(pageStyle);
            mPageLoader.setPageStyle(pageStyle);
            // Only the color slots are filled here; zero goes in the size and spacing slots.
            readBookVerAdapter.setSize(pageMode == PageMode.SCROLL, pageStyle.getBgColor(), pageStyle.getFontColor(), 0, 0);
        } else if (BWNApplicationLike.applicationLike.isUseNightMode()) {
            setPageStyleUi(pageStyle, true);
            config.setPageStyle(pageStyle);
            config.setLastLightPageStyle(pageStyle);
            mContext.changeDayOrNight(true);
            mContext.setBannerAdLayout(pageStyle);
            mPageLoader.setPageStyle(pageStyle);
            readBookVerAdapter.setSize(pageMode == PageMode.SCROLL, pageStyle.getBgColor(), pageStyle.getFontColor(), 0, 0);
        }
        // Runs in every branch so all controls pick up the colors of the style just chosen.
        initView();
    }

    //行间距
    private void selectLineSpacing(float margin, boolean isFirst) {
        MarginMode = margin;

        int select = 0;
        // Exact comparison works for values set from these literals; 0.5 gives index 0, 1 gives 1,
        // and any other value, including 2, gives index 2.
        if (margin == 0.5f) {
            select = 0;
        } else if (margin == 1f) {
            select = 1;
        } else {
            select = 2;
        }

        for (int i = 0; i < 3; i++) {
            // The selected option uses the full font color, the other two the same color at half
            // alpha.
            int color = select == i ? ContextCompat.getColor(mContext, (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT
                    : config.getPageStyle()).getFontColor()) : ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor(mContext,
                    BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() : config.getPageStyle().getFontColor()));
            setLineSpacingViewSelect(dialogReadSettingMarginLayout.get(i), dialogReadSettingMarginImage.get(i), color);
        }
        // initView passes true to redraw only; clicks pass false, which also saves the spacing and
        // hands it to the loader and adapter.
        if (!isFirst) {
            config.setLineSpacingMode(margin);
            mPageLoader.setLineSpacingMode(margin);
            readBookVerAdapter.setSize(pageMode == PageMode.SCROLL, 0, 0, 0, margin);
        }
    }

    //翻页模式
    private void selectPageMode(PageMode mode) {
        // A mode matching none of the branches leaves select at 0, so simulation shows as
        // selected.
        int select = 0;
        if (mode == PageMode.SIMULATION) {
            select = 0;
        } else if (mode == PageMode.SLIDE) {
            select = 1;
        } else if (mode == PageMode.COVER) {
            select = 2;
        } else if (mode == PageMode.SCROLL) {
            select = 3;
        } else if (mode == PageMode.NONE) {
            select = 4;
        }
        for (int i = 0; i < 5; i++) {
            setTextViewSelect(dialogReadSettingStyleText.get(i), (select == i));
        }
    }

    @SuppressLint("WrongConstant")
    private void setBackground(int color, FrameLayout frameLayout) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10.0f);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        switch (color) {
            case 0:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_default));
                break;
            case 1:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_1));
                break;
            case 2:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_2));
                break;
            case 3:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_3));
                break;
            case 4:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_4));
                break;
            case 5:
                drawable.setColor(ContextCompat.getColor(mContext, R.color.read_bg_7));
                break;
        }
        frameLayout.setBackground(drawable);
    }

    private void setDialogReadSettingBgImages(int position, boolean isShow) {
        if (isShow) {
            dialogReadSettingBgImages.get(position).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden check takes no space in the swatch.
            dialogReadSettingBgImages.get(position).setVisibility(View.GONE);
        }
    }

    private void setDialogReadSettingImages(ImageView imageView) {
        int color = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() : config.getPageStyle().getFontColor();
        ColorsUtil.setTintColor(imageView, ContextCompat.getColor(mContext, color));
    }

    private void setDialogReadSettingTitles(TextView text) {
        int color = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() :
                config.getPageStyle().getFontColor();
        // Section titles use the font color at 70% alpha, lighter than the controls below them.
        text.setTextColor(ColorsUtil.getAlphaColor(0.7f, ContextCompat.getColor(mContext, color)));
    }

    @SuppressLint("SetTextI18n")
    private void setFontSize(int size) {
        dialogReadSettingText.get(1).setText(size + "");
        config.setTextSize(size);
        mPageLoader.setTextSize(ScreenUtils.dpToPx(size));
        readBookVerAdapter.setSize(pageMode == PageMode.SCROLL, 0, 0, ScreenUtils.dpToPx(size), 0);
        judgeFontSize(size);
    }

    private void setLineSpacingViewSelect(LinearLayout linearLayout, ImageView imageView, int color) {
        linearLayout.setBackground(MyShape.setMyShapeStroke(mContext, 30, 1, color));
        ColorsUtil.setTintColor(imageView, color);
    }

    /**
     * isCheck true shows a swatch's check and false hides it; styles without a case here, such as
     * NIGHT, are ignored.
     */
    private void setPageStyleUi(PageStyle type, boolean isCheck) {
        switch (type) {
            case BG_0:
                setDialogReadSettingBgImages(0, isCheck);
                break;
            case BG_1:
                setDialogReadSettingBgImages(1, isCheck);
                break;
            case BG_2:
                setDialogReadSettingBgImages(2, isCheck);
                break;
            case BG_3:
                setDialogReadSettingBgImages(3, isCheck);
                break;
            case BG_4:
                setDialogReadSettingBgImages(4, isCheck);
                break;
            case BG_7:
                setDialogReadSettingBgImages(5, isCheck);
                break;
        }
    }

    private void setSeekBarColor() {
        int color = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() :
                config.getPageStyle().getFontColor();
        // Track and divider use the font color at 30% alpha, the cached progress the full color.
        seekBar.setProgressBarColor(ColorsUtil.getAlphaColor(0.3f, ContextCompat.getColor(mContext, color)));
        seekBar.setCacheProgressBarColor(ContextCompat.getColor(mContext, color));
        line.setBackgroundColor(ColorsUtil.getAlphaColor(0.3f, ContextCompat.getColor(mContext, color)));
    }

    private void setText(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT
                : config.getPageStyle()).getFontColor()));
    }

    private void setTextViewSelect(TextView textView, Boolean isSelect) {
        int color = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor() :
                config.getPageStyle().getFontColor();
        // Selected mode gets an outline and full-color text; the rest lose the background and drop
        // to 30% alpha text.
        if (isSelect) {
            textView.setBackground(MyShape.setMyShapeStroke(mContext, 30, 1, ContextCompat.getColor(mContext, color)));
            textView.setTextColor(ContextCompat.getColor(mContext, color));
        } else {
            textView.setBackground(null);
            textView.setTextColor(ColorsUtil.getAlphaColor(0.3f, ContextCompat.getColor(mContext, color)));
        }
    }

    /**
     * Saves the level, writes night mode off in settings, then applies the level through
     * BrightnessUtil on the activity.
     */
    public void changeBright(int currentBright) {
        config.setBrightness(currentBright);
        config.setNightMode(false);
        BrightnessUtil.setBrightness(mContext, currentBright);
    }

    @OnClick({R.id.dialog_read_setting_font_subtract, R.id.dialog_read_setting_font_def,
            R.id.dialog_read_setting_font_add, R.id.dialog_read_setting_margin_big,
            R.id.dialog_read_setting_margin_medium, R.id.dialog_read_setting_margin_small,
            R.id.dialog_read_setting_style_simulation, R.id.dialog_read_setting_style_slide,
            R.id.dialog_read_setting_style_cover, R.id.dialog_read_setting_style_shangxia,
            R.id.dialog_read_setting_style_none, R.id.dialog_read_setting_bg_default,
            R.id.dialog_read_setting_bg_1, R.id.dialog_read_setting_bg_2, R.id.dialog_read_setting_bg_3,
            R.id.dialog_read_setting_bg_4, R.id.dialog_read_setting_bg_5,R.id.dialog_read_setting_auto_read_layout})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // ButterKnife routes every id in the annotation above here; the switch picks the action by
        // view id.
        switch (view.getId()) {
            case R.id.dialog_read_setting_font_subtract:
                // Guards the bounds, e.g. at 13 a tap goes to 12 and judgeFontSize then dims
                // subtract; at 12 the tap does nothing.
                if (currentFontSize > FONT_SIZE_MIN) {
                    currentFontSize--;
                    setFontSize(currentFontSize);
                }
                break;
            case R.id.dialog_read_setting_font_add:
                if (currentFontSize < FONT_SIZE_MAX) {
                    currentFontSize++;
                    setFontSize(currentFontSize);
                }
                break;
            case R.id.dialog_read_setting_font_def:
                defaultFontSize();
                break;
            case R.id.dialog_read_setting_bg_default:
                sePageStyle(PageStyle.BG_0);
                break;
            case R.id.dialog_read_setting_bg_1:
                sePageStyle(PageStyle.BG_1);
                break;
            case R.id.dialog_read_setting_bg_2:
                sePageStyle(PageStyle.BG_2);
                break;
            case R.id.dialog_read_setting_bg_3:
                sePageStyle(PageStyle.BG_3);
                break;
            case R.id.dialog_read_setting_bg_4:
                sePageStyle(PageStyle.BG_4);
                break;
            case R.id.dialog_read_setting_bg_5:
                sePageStyle(PageStyle.BG_7);
                break;
            case R.id.dialog_read_setting_margin_big:
                // Taps on the option already in use are skipped; the small option compares against
                // 2, which selectLineSpacing maps to index 2.
                if (MarginMode != 0.5f) {
                    selectLineSpacing(0.5f, false);
                }
                break;
            case R.id.dialog_read_setting_margin_medium:
                if (MarginMode != 1) {
                    selectLineSpacing(1, false);
                }
                break;
            case R.id.dialog_read_setting_margin_small:
                if (MarginMode != 2) {
                    selectLineSpacing(2, false);
                }
                break;
            case R.id.dialog_read_setting_style_simulation:
                setPageMode(PageMode.SIMULATION);
                break;
            case R.id.dialog_read_setting_style_cover:
                setPageMode(PageMode.COVER);
                break;
            case R.id.dialog_read_setting_style_slide:
                setPageMode(PageMode.SLIDE);
                break;
            case R.id.dialog_read_setting_style_none:
                setPageMode(PageMode.NONE);
                break;
            case R.id.dialog_read_setting_style_shangxia:
                setPageMode(PageMode.SCROLL);
                break;
            case R.id.dialog_read_setting_auto_read_layout:
                // A run already in progress makes the tap do nothing, and the dialog stays open.
                if (AutoProgress.getInstance().isStarted()) {
                    return;
                }
                // In paged modes AutoProgress fills the supplied progress bar over the configured
                // time, and its finish turns to the next page.
                if (config.getPageMode() != PageMode.SCROLL) {
                    AutoProgress.getInstance().setProgressBar(auto_read_progress_bar);
                    AutoProgress.getInstance().setTime(config.getAutoSpeed());
                    AutoProgress.getInstance().start(new AutoProgress.ProgressCallback() {
                        @Override
                        public void finish() {
                            // The page turn is posted to the UI thread; any exception from the
                            // HorizonPageAnim cast or nextPage is caught and dropped, so no page
                            // turns then.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ((HorizonPageAnim) mContext.mPvPage.mPageAnim).nextPage(true);
                                    } catch (Exception e) {

                                    }

                                }
                            });
                        }
                    });
                } else {
                    // Scroll mode starts AutoProgress with no callback and lets the adapter's
                    // handler drive scrolling; pending message 0 is removed first so only one
                    // message is queued, then one is sent after 10 ms.
                    AutoProgress.getInstance().start(null);
                    mContext.readBookVerAdapter.autoHandler.removeMessages(0);
                    mContext.readBookVerAdapter.autoHandler.sendEmptyMessageDelayed(0, 10);
                }
                // Closes the panel once auto-read has started so the page is visible.
                dismiss();
                break;
        }
    }

    /**
     * The float is truncated toward zero, e.g. 55.9 becomes progress 55.
     */
    public void setBrightness(float currentBright) {
        seekBar.setProgress((int) currentBright);
    }

    /**
     * Re-selecting the current mode does nothing. Entering SCROLL hides the page view, shows the
     * list and starts scroll mode at the loader's chapter; leaving SCROLL swaps the views back.
     * Other switches go through the loader with the old mode and the adapter's chapter.
     */
    public void setPageMode(PageMode mode) {
        if (mode != pageMode) {
            selectPageMode(mode);
            config.setPageMode(mode);
            mContext.initPageMode = mode;
            if (mode == PageMode.SCROLL) {
                mContext.pageViewLayouts.get(0).setVisibility(View.INVISIBLE);
                mContext.scRecyclerViewLayouts.get(0).setVisibility(View.VISIBLE);
                // Hands the paged view's chapter to the adapter so scrolling starts where reading
                // stopped.
                readBookVerAdapter.currentBookChapter = mPageLoader.bookChapter;
                mContext.startScrollPageMode(readBookVerAdapter.currentBookChapter, false, true, true);
            } else {
                if (pageMode == PageMode.SCROLL) {
                    mContext.scRecyclerViewLayouts.get(0).setVisibility(View.INVISIBLE);
                    mContext.pageViewLayouts.get(0).setVisibility(View.VISIBLE);
                }
                mPageLoader.setPageMode(mode, pageMode, readBookVerAdapter.currentBookChapter);
            }
            // Updated last because the branches above need the previous mode.
            pageMode = mode;
        }
    }

    public void setProgressBar(ProgressBar progressBar) {
        // Must be set before auto-read is tapped in a paged mode, since that path passes this bar
        // to AutoProgress.
        this.auto_read_progress_bar = progressBar;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which on first display triggers onCreate, so the views are
        // bound and settings loaded before repainting.
        initView();
    }

}
