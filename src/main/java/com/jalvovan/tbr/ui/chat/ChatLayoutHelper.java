/*
 * Customises a chat screen's message list and input panel. customizeChatLayout sets the avatar
 * radius and a custom message drawer, and switches off the input layout's built-in capture, file,
 * photo and video-record actions. It adds its own photo, burn photo, hb photo and video actions in
 * their place. Each action first checks that sending is allowed in this chat, then opens a picker
 * started with its own request code so the results can be told apart.
 */
package com.jalvovan.tbr.ui.chat;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bean.UsersBean;
import com.jalvovan.tbr.data.SpUtils;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageDraw;
import com.jalvovan.tbr.ui.imagepicker.ImagePicker;
import com.jalvovan.tbr.ui.page.activity.ChatActivity;
import com.jalvovan.tbr.utils.ChannelUtilsKt;
import com.jalvovan.tbr.utils.ChatUtils;
import com.jalvovan.tbr.views.Glide4Engine;
import com.jalvovan.tbr.views.GlideLoader;
import com.jalvovan.tbr.views.VideoBottomDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * Must be a ChatActivity, because the click handlers cast it to ChatActivity, Activity and
     * FragmentActivity.
     */
    Context mContext;

    public ChatLayoutHelper(Context context) {
        this.mContext = context;
    }

    /**
     * usersBean and chatInfo are captured by the click handlers and checked on every tap, not when
     * the layout is built.
     */
    public void customizeChatLayout(ChatLayout layout, UsersBean usersBean, ChatInfo chatInfo) {
        // 消息列表

        MessageLayout messageLayout = layout.getMessageLayout();

        // 设置头像
        messageLayout.setAvatarRadius(360);

        // 设置自定义消息绘制
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(mContext, layout));

        // 输入区域
        InputLayout inputLayout = layout.getInputLayout();

        // The built-in actions are switched off, and the custom actions added below take their
        // place.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);

        /************
         * 自定义多媒体功能展示
         * ************/
        InputMoreActionUnit photoAction = new InputMoreActionUnit();
        photoAction.setIconResId(R.mipmap.xiaoxi_tupianlogo);
        photoAction.setTitleId(R.string.photo);
        photoAction.setOnClickListener(v -> {
            // A tap proceeds if canSendChatMsg allows the chat or, failing that,
            // ChatActivity.canSendPhoto allows it; otherwise this handler opens nothing.
            if (ChatUtils.INSTANCE.canSendChatMsg(chatInfo) || ((ChatActivity) mContext).canSendPhoto(chatInfo, usersBean)) {
                // Allows up to 6 images and no video, and is started with request code 110.
                ImagePicker.getInstance()
                           .setTitle("发送图片")//设置标题
                           .showCamera(true)//设置是否显示拍照按钮
                           .showImage(true)//设置是否展示图片
                           .showVideo(false)//设置是否展示视频
                           .setSingleType(true)//设置图片视频不能同时选择
                           .setMaxCount(6)//设置最大选择图片数目
                           .setImagelogo(false)
                           .setImageSave(false)
                           .setImageLoader(new GlideLoader())//设置自定义图片加载器
                           .setImagePaths(null)//保存上一次选择过的图片列表
                           .start((Activity) mContext, 110);
            }
        });

        // 添加自定义多媒体功能
        inputLayout.addAction(photoAction);
        // Both extra photo actions are added when the server version code is at least 101 or
        // isXiaoMiChannel() is false. For example, version 100 with isXiaoMiChannel() true hides
        // both, while version 101 shows them on any channel.
        if (SpUtils.getINSTANCE().getAppServerVersionCode()>=101||!ChannelUtilsKt.isXiaoMiChannel()){
            InputMoreActionUnit burnPhotoAction = new InputMoreActionUnit();
            burnPhotoAction.setIconResId(R.mipmap.xiaoxi_jifengtupianlogo);
            burnPhotoAction.setTitleId(R.string.burn_photo);
            burnPhotoAction.setOnClickListener(v -> {
                if (ChatUtils.INSTANCE.canSendChatMsg(chatInfo) || ((ChatActivity) mContext).canSendPhoto(chatInfo, usersBean)) {
                    // Configured like the normal photo picker but limited to one image, and
                    // started with request code 112.
                    ImagePicker.getInstance()
                            .setTitle("发送即焚图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setMaxCount(1)//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .setImagelogo(false)
                            .setImageSave(false)
                            .setImagePaths(null)//保存上一次选择过的图片列表
                            .start((Activity) mContext, 112);
                }
            });

            inputLayout.addAction(burnPhotoAction);

            InputMoreActionUnit hbPhotoAction = new InputMoreActionUnit();
            hbPhotoAction.setIconResId(R.mipmap.xiaoxi_hongbaotupianlogo);
            hbPhotoAction.setTitleId(R.string.hb_photo);
            hbPhotoAction.setOnClickListener(v -> {
                if (ChatUtils.INSTANCE.canSendChatMsg(chatInfo) || ((ChatActivity) mContext).canSendPhoto(chatInfo, usersBean)) {
                    // Same single-image setup, but under request code 113 so its result is kept
                    // apart from the burn photo's.
                    ImagePicker.getInstance()
                            .setTitle("发送红包图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setMaxCount(1)//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .setImagelogo(false)
                            .setImageSave(false)
                            .setImagePaths(null)//保存上一次选择过的图片列表
                            .start((Activity) mContext, 113);
                }
            });

            // Added after the burn photo action, so the optional actions sit between the photo and
            // video actions.
            inputLayout.addAction(hbPhotoAction);
        }

        InputMoreActionUnit videoAction = new InputMoreActionUnit();
        videoAction.setIconResId(R.mipmap.xiaoxi_shipinglogo);
        videoAction.setTitleId(R.string.video);
        videoAction.setOnClickListener(v -> {
            if (ChatUtils.INSTANCE.canSendChatMsg(chatInfo) || ((ChatActivity) mContext).canSendPhoto(chatInfo, usersBean)) {
                // The dialog offers two options; each one launches a picker from its callback and
                // then dismisses the dialog.
                VideoBottomDialog fragment = new VideoBottomDialog();
                fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "FR");
                fragment.setClickListener(new VideoBottomDialog.ClickListener() {
                    @Override
                    public void optionTwo(String msg) {
                        // Picks a single existing video only, with no camera and no images, and is
                        // started with request code 111.
                        ImagePicker.getInstance()
                                .setTitle("发送视频")//设置标题
                                .showCamera(false)//设置是否显示拍照按钮
                                .showImage(false)//设置是否展示图片
                                .showVideo(true)//设置是否展示视频
                                .setSingleType(true)//设置图片视频不能同时选择
                                .setMaxCount(1)//设置最大选择图片数目
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .setImagelogo(false)
                                .setImageSave(false)
                                .setImagePaths(null)//保存上一次选择过的图片列表
                                .start((Activity) mContext, 111);
                        fragment.dismiss();
                    }

                    @Override
                    public void optionOne(String msg) {
                        // Opens the camera picker, which allows up to 5 images and 1 video, within
                        // the length, size and 1920 by 1920 limits set below.
                        SmartMediaPicker.builder((FragmentActivity) mContext)
                                .withMaxImageSelectable(5)
                                .withMaxVideoSelectable(1)
                                .withCountable(true)
                                .withMaxVideoLength(15000)
                                .withMaxVideoSize(10)
                                .withMaxHeight(1920)
                                .withMaxWidth(1920)
                                .withMaxImageSize(5)
                                .withImageEngine(new Glide4Engine())
                                .withIsMirror(true)
                                .withMediaPickerType(MediaPickerEnum.CAMERA)
                                .build().show();
                        fragment.dismiss();
                    }
                });
            }

        });
        // Added last, after the photo action and any burn and hb photo actions.
        inputLayout.addAction(videoAction);
    }
}
