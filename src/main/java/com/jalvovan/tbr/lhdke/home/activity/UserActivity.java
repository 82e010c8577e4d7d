/*
 * Shows a profile for one role picked from a fixed in-memory list: onCreate builds the list, binds
 * the views, then looks up the role by the name extra and fills the header and a two-item comment
 * list. The order matters, because findUser needs mlist filled and initData writes into views that
 * initViewEvent must already have found. The call button opens RpgCallActivity with the name and
 * avatar that initData stored.
 */
package com.jalvovan.tbr.lhdke.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.adapter.UserAdapter;
import com.jalvovan.tbr.lhdke.login.bean.RpgBean;
import com.jalvovan.tbr.lhdke.utils.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseAc {

    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_sign1;
    private TextView tv_sign2;
    private ImageView iv_star;
    private RecyclerView swipe_target;
    private List<RpgBean> mlist = new ArrayList<>();
    private String name;
    private int pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_user);

        createList();
        initViewEvent();
        initData();

    }

    private void initData() {
        name = getIntent().getStringExtra("name");
        // A missing star extra defaults to 4. Only a value of exactly 5 shows the lit star, so 4
        // and 6 both show the plain one.
        int star = getIntent().getIntExtra("star",4);
        // A null or unknown name falls back to the first list entry, but the name field keeps the
        // raw extra. The call screen can then get that extra together with the first entry's
        // avatar.
        RpgBean bean = findUser(name);
        pic = bean.getIv_res();
        tv_name.setText(bean.getTitle());
        tv_sign1.setText(bean.getSing1());
        tv_sign2.setText(bean.getSing2());
        iv_avatar.setImageResource(bean.getIv_res());
        iv_star.setImageResource(star == 5 ? R.mipmap.star_light:R.mipmap.star_nor);
        multData(bean.getTitle(),bean.isMan());
    }

    private void initViewEvent() {
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_star = findViewById(R.id.iv_star);
        tv_name = findViewById(R.id.tv_name);
        tv_sign1 = findViewById(R.id.tv_sign1);
        tv_sign2 = findViewById(R.id.tv_sign2);
        swipe_target = findViewById(R.id.swipe_target);

        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RpgCallActivity.obtain(context,name,pic);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void multData(String name,boolean isMan){
        StringBuilder sb = new StringBuilder();
        // Fills a template with the title twice plus a gendered word chosen by isMan. Both
        // gendered inserts resolve to the same word for either isMan value.
        sb.append("这个").append(name).append(isMan ? "小哥哥" : "小姐姐").append("真的很有意思，聊天就很符合人设，十分开朗健谈，聊天的时候就感觉")
                .append(!isMan ? "小姐姐":"小哥哥").append("职业很可能就").append(name).append("。期待下次见面");
        CommentBean bean = new CommentBean(sb.toString(),4);
        List<CommentBean> list = new ArrayList<>();
        list.add(bean);

        // The second comment has fixed text and 5 stars, so the list always holds two items.
        CommentBean bean2 = new CommentBean("愉快的聊天，颜值超高，声音也很好听。愉快的聊天，颜值超高，声音也很好听。",5);
        list.add(bean2);
        swipe_target.setLayoutManager(new LinearLayoutManager(context));
        swipe_target.setAdapter(new UserAdapter(list));

    }


    /**
     * Adds six entries flagged true, then six flagged false. If titles were duplicated, findUser
     * would return only the first match.
     */
    private void createList() {


        mlist.add(new RpgBean("医生","高冷","倔强",R.mipmap.rpg_yisheng,true));
        mlist.add(new RpgBean("警察","理性","霸气",R.mipmap.rpg_jingcha,true));
        mlist.add(new RpgBean("厨师","稳重","温和",R.mipmap.rpg_chushi,true));
        mlist.add(new RpgBean("消防员","活泼","热情",R.mipmap.rpg_xiaofy,true));
        mlist.add(new RpgBean("工人","轻松","幽默",R.mipmap.rpg_gongren,true));
        mlist.add(new RpgBean("宇航员","热情","勇敢",R.mipmap.rpg_yuhy,true));

        mlist.add(new RpgBean("空姐","温柔","优雅",R.mipmap.rpg_kongjie,false));
        mlist.add(new RpgBean("护士","体贴","可亲",R.mipmap.rpg_hushi,false));
        mlist.add(new RpgBean("乘务长","开朗","善谈",R.mipmap.rpg_chengwz,false));
        mlist.add(new RpgBean("会计","高冷","严肃",R.mipmap.rpg_kuaiji,false));
        mlist.add(new RpgBean("学生","天真","可爱",R.mipmap.rpg_xuesheng,false));
        mlist.add(new RpgBean("女警","豪爽","坦率",R.mipmap.rpg_nvjing,false));

    }

    private RpgBean findUser(String name){
        for (RpgBean bean : mlist){
            if (bean.getTitle().equals(name)) return bean;
        }
        return mlist.get(0);

    }



    /**
     * Holds one comment's text and star count for UserAdapter. The initial value of 4 is always
     * replaced, because the only constructor assigns star.
     */
    public static class CommentBean{

        private String content;

        private int star = 4;

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }

        public CommentBean(String content, int star) {
            this.content = content;
            this.star = star;
        }
    }

    /**
     * The star value passed here only decides which star icon initData shows.
     */
    public static void obtain(Context context,String name,int star){
        Intent intent = new Intent(context,UserActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("star",star);
        context.startActivity(intent);

    }

}
