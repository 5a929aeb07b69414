/*
 * Fills an order list whose rows show a date, a colored status, two labeled texts, a two-decimal
 * amount, one icon and one button per action the order allows. getView inflates list_item_myorder
 * for new rows and caches views in a ViewHolder, then on each bind refills the icon and button
 * containers through addPics and addBtns. A button tap reaches the hosting Context only when it
 * implements OrderListener, chosen by the action's command string, and reports the order's docno
 * and row position. The layout params and number format are built once in the constructor and
 * shared by every row.
 */
package com.lordenia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.model.Order;
import com.lordenia.ui.NetImageView;
import com.prilabex.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
    /**
     * Null when the Context is not an OrderListener; every button click is then ignored.
     */
    private OrderListener listener;
    private ArrayList<Order> list;

    private LayoutInflater li;
    private Context context;

    private LinearLayout.LayoutParams lp,lp2;

    /**
     * Pattern 0.00 always prints two decimals and at least one integer digit: 3 prints 3.00, 12.5
     * prints 12.50.
     */
    private DecimalFormat df;

    public OrderAdapter(Context context, ArrayList<Order> list) {
        super();
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (list == null) {
            this.list = new ArrayList<Order>();
        } else {
            this.list = list;
        }
        // The screen that shows the list answers the buttons when it is an OrderListener.
        listener = context instanceof OrderListener ? (OrderListener) context : null;
        this.context = context;
        df = new DecimalFormat("0.00");
        // These params are shared by all rows: lp sizes each icon 40 by 40 dp with a 5 dp right
        // margin, and lp2 gives each button wrap-content width, 30 dp height and 5 dp side
        // margins, all converted to pixels by DensityUtil.dip2px. Changing one instance later
        // changes every view using it.
        lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 40));
        lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 30));
        lp.setMargins(0,0,DensityUtil.dip2px(context, 5),0);
        lp2.setMargins(DensityUtil.dip2px(context, 5),0,DensityUtil.dip2px(context, 5),0);
        li = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Views are looked up only for new rows; reused rows take the holder from the tag set
        // below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_myorder, null);

            holder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderno);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            //专家
            holder.name=(TextView)convertView.findViewById(R.id.name);
            //时间
            holder.names=(TextView)convertView.findViewById(R.id.names);
            holder.llCenter = (LinearLayout) convertView.findViewById(R.id.ll_center_container);
            holder.llBtnContainer = (LinearLayout) convertView.findViewById(R.id.ll_btncontainter);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Order obj=list.get(position);
        String status=obj.getStatus();
        // Only the exact status text 已支付 is drawn red (255,0,0); every other status is grey
        // (153,153,153). A null status throws at equals.
        if (!status.equals("已支付")){
            holder.tvStatus.setText(status);
            holder.tvStatus.setTextColor(Color.rgb(153,153,153));
        }else{
            holder.tvStatus.setText(status);
            holder.tvStatus.setTextColor(Color.rgb(255,0,0));
        }
        holder.name.setText("专家:"+obj.getMemname());
        holder.names.setText("剩余时长:"+obj.getDurationdesc());
        // tvNum is blanked on each bind, so no row shows a count.
        holder.tvNum.setText("");
        holder.tvPrice.setText(df.format(obj.getMoney()));

        // Both helpers clear their container first, so rebinding a recycled row replaces its icon
        // and buttons instead of adding to them.
        addPics(holder.llCenter, obj.getIconimageurl());
        addBtns(holder.llBtnContainer, obj, position);
        holder.tvOrderNo.setText(obj.getAppdate());
        return convertView;
    }

    private String computeGoodsCount(ArrayList<Order.GoodArray> list) {
        if (list != null) {
            int count = 0;
            for (Order.GoodArray a : list) {
                count += a.getNum();
            }
            return count + "件商品";
        }
        return "0件商品";
    }

    /**
     * A new NetImageView is built for the URL on every bind, leaving the container with exactly
     * one child.
     */
    private void addPics(LinearLayout parent, String imageurl) {
        parent.removeAllViews();
        NetImageView niv = new NetImageView(context, imageurl);
        niv.setLayoutParams(lp);
        parent.addView(niv);
    }

    /**
     * Buttons are added in the order of getCandoarray, each labeled with getCandoname; a null or
     * empty array leaves the container empty.
     */
    private void addBtns(LinearLayout parent, final Order order, final int position) {
        parent.removeAllViews();
        //按钮数组
        final ArrayList<Order.CanDoArray> candoarray=order.getCandoarray();


        if(candoarray!=null){
            for (int i = 0; i < candoarray.size(); i++) {
                final Order.CanDoArray o = candoarray.get(i);
                Button button = (Button) li.inflate(R.layout.btn_myorder, null);
                button.setLayoutParams(lp2);
                button.setText(o.getCandoname());
                // order and position are captured when the row is bound, so the callback reports
                // the order that row showed at that time.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server command string picks the callback. A command that is not
                        // listed here, or a screen with no listener, does nothing on click.
                        String command = o.getCando();
                        if (listener == null) {
                            return;
                        }
                        // Only paycheck also passes the amount and title; shopinfo goes to
                        // onOrderTelCancel, and projectdetail to onSee.
                        if ("paycheck".equals(command)) {
                            listener.onOrderPay(command, order.getDocno(), order.getMoney(),order.getTitle(),
                                    position);
                        } else if ("docnodelete".equals(command)) {
                            listener.onOrderDel(command, order.getDocno(), position);
                        } else if ("shopinfo".equals(command)) {
                            listener.onOrderTelCancel(command, order.getDocno(), position);
                        } else if ("docnoarrive".equals(command)) {
                            listener.onOrderArrive(command, order.getDocno(), position);
                        } else if ("docnocancel".equals(command)) {
                            listener.onOrderCancel(command, order.getDocno(), position);
                        } else if ("docnoappraisedo".equals(command)) {
                            listener.onOrderComm(command, order.getDocno(), position);
                        }else if("docnoappraisesearch".equals(command)){
                            listener.onOrderLookComm(command, order.getDocno(), position);
                        }else if("userstart".equals(command)){
                            listener.onConsultation(command, order.getDocno(), position);
                        }
                        else if("projectdetail".equals(command)){
                            listener.onSee(command, order.getDocno(), position);
                        }
                    }
                });
                parent.addView(button);
            }
        }

    }

    /**
     * Callbacks for the order buttons; each receives the raw command, the order's docno and the
     * row position, so the host can act on that order and refresh its row.
     */
    public interface OrderListener {
        public void onOrderPay(String command, String docno, float totalmoney, String subject, int position);
        public void onOrderDel(String command, String docno, int position);
        public void onOrderTelCancel(String command, String docno, int position);
        public void onOrderArrive(String command, String docno, int position);
        public void onOrderCancel(String command, String docno, int position);
        public void onOrderComm(String command, String docno, int position);
        public void onOrderLookComm(String command, String docno, int position);
        public void onConsultation(String command, String docno, int position);
        public void onSee(String command, String docno, int position);

    }

    /**
     * Holds a row's child views, reached again through the row's tag.
     */
    public static class ViewHolder {
        TextView tvOrderNo, tvStatus, tvPrice, tvNum,name,names;

        LinearLayout llCenter, llBtnContainer;
    }
}
