/*
 * Binds a list of Beans to review rows, each with an avatar, three texts, a star rating and up to
 * three thumbnails that open ImageDetailsActivity when tapped. getView inflates item_commentcd
 * only for new rows and caches their child views in a ViewHolder stored as the row's tag. Every
 * bind clears and rebuilds the image strip, because reused rows still hold the images of their
 * previous entry. The caller's list is kept by reference, so changes to it show up on the next
 * bind.
 */
package com.lordenia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lordenia.hhth_zj.ImageDetailsActivity;
import com.lordenia.hhth_zj.R;
import com.lordenia.model.Beans;
import com.lordenia.ui.CircleUserImageView;
import com.lordenia.ui.NetImageView;

import java.util.List;

public class Comment_CDAdapter extends BaseAdapter {
    /**
     * Stored as passed; getCount and every bind read this same list, including the click listeners
     * at the time of the click.
     */
    private List<Beans> list;
    private Context context;
    public Comment_CDAdapter(List<Beans> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Only a fresh row is inflated and searched; reused rows get their holder back through
            // getTag, so setTag here and getTag below must stay paired.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentcd, null);
            viewHolder = new ViewHolder();
            viewHolder.iamge_user=(CircleUserImageView)convertView.findViewById(R.id.iamge_user);
            viewHolder.room_ratingbar=(RatingBar)convertView.findViewById(R.id.room_ratingbar);
            viewHolder.txt1=(TextView)convertView.findViewById(R.id.txt1);
            viewHolder.txt2=(TextView)convertView.findViewById(R.id.txt2);
            viewHolder.txt3=(TextView)convertView.findViewById(R.id.txt3);
            viewHolder.lin=(LinearLayout)convertView.findViewById(R.id.lin);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Without this clear, a recycled row would keep the thumbnails added for the entry it
        // showed before and stack new ones after them.
        viewHolder.lin.removeAllViews();
        viewHolder.iamge_user.setImageUrl(list.get(position).iconimageurl);
        viewHolder.txt1.setText(list.get(position).memname);
        viewHolder.txt2.setText(list.get(position).stardate);
        viewHolder.txt3.setText(list.get(position).starmark);
        viewHolder.room_ratingbar.setRating(Float.valueOf(list.get(position).starnum));
        //设置图片
        if(!list.get(position).imageurl1.equals("")){
            NetImageView image=new NetImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(90, 90);
            layoutParams.setMargins(0, 0, 0, 0);
            image.setLayoutParams(layoutParams);
            image.setImageUrl(list.get(position).imageurl1);
            viewHolder.lin.addView(image);
            //设置图片的点击事件
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context, ImageDetailsActivity.class);
                    i.putExtra("URL",list.get(position).imageurl1);
                    context.startActivity(i);
                }
            });
        }
        if(!list.get(position).imageurl2.equals("")){
            NetImageView image=new NetImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(90, 90);
            // The second and third thumbnails get a 20 pixel left margin to space them from the
            // image before; the first has none.
            layoutParams.setMargins(20, 0, 0, 0);
            image.setLayoutParams(layoutParams);
            image.setImageUrl(list.get(position).imageurl2);
            viewHolder.lin.addView(image);
            //设置图片的点击事件
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context, ImageDetailsActivity.class);
                    i.putExtra("URL",list.get(position).imageurl2);
                    context.startActivity(i);
                }
            });
        }
        if(!list.get(position).imageurl3.equals("")){
            NetImageView image=new NetImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(90, 90);
            layoutParams.setMargins(20, 0, 0, 0);
            image.setLayoutParams(layoutParams);
            image.setImageUrl(list.get(position).imageurl3);
            viewHolder.lin.addView(image);
            //设置图片的点击事件
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context, ImageDetailsActivity.class);
                    i.putExtra("URL",list.get(position).imageurl3);
                    context.startActivity(i);
                }
            });
        }
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier entry with no images.
        if(list.get(position).imageurl3.equals("")&&list.get(position).imageurl2.equals("")&&list.get(position).imageurl1.equals("")){
            //如果所有图片都取不到，则将图片的容器隐藏
            viewHolder.lin.setVisibility(View.GONE);
        }else{
            viewHolder.lin.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    private class ViewHolder {
        CircleUserImageView iamge_user;
        RatingBar room_ratingbar;
        TextView txt1;
        TextView txt2;
        TextView txt3;
        LinearLayout lin;
    }

}
