/*
 * Maps a tap on a body image to a body part by reading the colour of the pixel under the finger.
 * On a press it takes the drawing cache, reads the red channel at the touch point and sends the
 * matching part name to the listener, and then plays a click animation in the parent FrameLayout.
 * setListener and setParentLayout must be called before the first touch.
 */
package com.lordenia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lordenia.hhth_zj.R;

/**
 * 通过判断 坐标点的颜色 从而获得部位名称
 * 根据不同的点击区域传回对应的Part标签名称
 */

public class MImageView extends ImageView {
    private OnBodyClickedListener listener;
    private FrameLayout frameLayout;

    public MImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MImageView(Context context) {
        super(context);
        init();
    }

   public interface OnBodyClickedListener{
       void onBodyClicked(String bodyPart);
   }

    public void setListener(OnBodyClickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        this.setScaleType(ScaleType.CENTER_INSIDE);//设置图片的缩放方式 ---居中缩放  保持长宽等比
        this.setDrawingCacheEnabled(true);//设置是否开启图像缓存。控件可以缓存自己的图像，开销会增加，但是绘制时候会节约时间。 不能对GLSurfaceView进行缓存。
    }

    public void setParentLayout(FrameLayout frameLayout){
        this.frameLayout = frameLayout;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press is handled and consumed; every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Bitmap bmp = this.getDrawingCache();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The drawing cache is the view's own rendered image, so touch coordinates index it
            // directly.
            int pixel = bmp.getPixel(x, y);
            int redValue = Color.red(pixel);
            // The red value picks the part: for example, red 30 sends "chest". A value not in the
            // table, such as 35, sends nothing.
            switch (redValue) {
                case 0:// 透明部分 黑色
                    break;
                case 10:// 头
                    goNext("head");
                    break;
                case 20:// 颈
                    goNext("neck");
                    break;
                case 30:// 胸
                    goNext("chest");
                    break;
                case 40:// 肩
                    goNext("shoulder");
                    break;
                case 50:// 上肢
                    goNext("forelimb");
                    break;
                case 60:// 手
                    goNext("hand");
                    break;
                case 70:// 腹
                    goNext("stomach");
                    break;
                case 80:// 腹股沟
                    goNext("genital1");
                    break;
                case 90:// 大腿
                    goNext("leg");
                    break;
                case 100:// 足
                    goNext("foot");
                    break;
                case 110:// 背
                    goNext("back");
                    break;
                case 120:// 腰
                    goNext("loin");
                    break;
                case 130:// 臀
                    goNext("buttock");
                    break;
                case 140:// 生殖器
                    goNext("genital0");
                    break;
            }
            // The animation plays on every press, even on red 0.
            this.performAnim( x, y);
            return true;
        }
        return false;
    }

    private void goNext(String part){
        // Throws NullPointerException when setListener was never called.
        listener.onBodyClicked(part);
    }

    private void performAnim(int x, int y){
        // A new oval image is passed with the parent layout and touch point, and is hidden when
        // the animation ends.
        final ImageView imageView = new ImageView(this.getContext());
        imageView.setImageResource(R.drawable.ovalbutton);
        AnimUtils.clickAnim(frameLayout, imageView, x, y, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.GONE);
            }
        });
    }
}
