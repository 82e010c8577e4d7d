/*
 * Shows a call screen for a role, taking its name and avatar resource from intent extras that
 * obtain sets. It plays a raw audio clip through MusicUtils from onCreate until onDestroy, pausing
 * and resuming the clip with the activity.
 */
package com.jalvovan.tbr.lhdke.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.utils.BaseAc;
import com.jalvovan.tbr.lhdke.utils.MusicUtils;

public class RpgCallActivity extends BaseAc {

    private ImageView iv_avatar;
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prg_call);
        setStatusBar(R.color.white,true);
        setTransparent();
        initViewEvent();
    }

    private void initViewEvent() {
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(getIntent().getStringExtra("name"));
        // Without a u_pic extra, the avatar falls back to R.mipmap.rpg_yisheng.
        iv_avatar.setImageResource(getIntent().getIntExtra("u_pic", R.mipmap.rpg_yisheng));
        findViewById(R.id.view_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the call only finishes the activity, and onDestroy then stops the audio.
                finish();
            }
        });
        MusicUtils.startCallMusic(context,R.raw.bujiedianhua);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicUtils.stopMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicUtils.resumeMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicUtils.pauseMusic();
    }

    /**
     * Callers pass a display name and a drawable resource id, and initViewEvent reads them back
     * under the same keys.
     */
    public static void obtain(Context context, String name,int pic){
        Intent intent = new Intent(context,RpgCallActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("u_pic",pic);
        context.startActivity(intent);

    }
}
