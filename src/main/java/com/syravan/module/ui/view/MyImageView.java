/*
 * An ImageView that also carries the file it shows and the chat message objects it belongs to, so
 * a click handler can read them back from the view. The fields are only stored and returned;
 * drawing never uses them.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.syravan.module.model.ChatDataBean;
import com.syravan.module.model.ImMessageBean;

import java.io.File;

/**
 * 聊天中的图片：记住所显示的文件和所属的消息，点击时交给大图预览
 */
public class MyImageView extends AppCompatImageView {

    /**
     * Null until the matching setter is called; each getter returns whatever was last set,
     * including null.
     */
    private File mFile;
    private ImMessageBean mImMessageBean;
    private ChatDataBean mChatDataBean;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public ImMessageBean getImMessageBean() {
        return mImMessageBean;
    }

    public void setImMessageBean(ImMessageBean imMessageBean) {
        mImMessageBean = imMessageBean;
    }

    public ChatDataBean getChatDataBean() {
        return mChatDataBean;
    }

    public void setChatDataBean(ChatDataBean chatDataBean) {
        mChatDataBean = chatDataBean;
    }
}
