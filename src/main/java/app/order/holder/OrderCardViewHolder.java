/*
 * Collects the view references for one order card whose layout depends on the order status. The
 * constructor inflates the shared center section, then inflates a top and a bottom section chosen
 * by status and exposes the views they contain as public fields. The status is fixed at
 * construction, so a holder built for one status cannot be turned into another, and fields
 * belonging to sections that were not inflated stay null.
 */
package app.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.OrderInfo.OrderStatus;
import com.selnotor.cavalier.R;

public class OrderCardViewHolder extends RecyclerView.ViewHolder {
    public View itemRoot;
    private ViewStub centerStub;

    public TextView storeAddress;
    public TextView receiverAddress;
    public TextView storeDistance;
    public TextView receiverDistance;
    public View divider;
    public TextView platformTag;
    public TextView receiverTime;

    public ViewStub topStub;
    public ViewStub bottomStub;
    public ViewStub historyHeadStub;

    public ImageView headImage;
    public TextView name;
    public ImageView callImage;
    public TextView actionButton;

    public TextView finishStatus;
    public View timeStartLayout;
    public TextView orderNo;
    public TextView grabTime;
    public TextView spendTime;
    public TextView timeUnit;

    public TextView income;

    public View extraView;

    public OrderCardViewHolder(View itemView, OrderStatus status) {
        super(itemView);
        itemRoot = itemView;
        // The divider is made visible here and is looked up again by the same id for the divider
        // field.
        itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        centerStub = (ViewStub) itemView.findViewById(R.id.viewStub_order_card_center);
        // Child views of a ViewStub exist only after inflate(), so each lookup below follows the
        // inflation of the stub that holds it; inflate() can run only once per stub, which is why
        // the layout is settled in the constructor.
        centerStub.inflate();
        storeAddress = (TextView) itemView.findViewById(R.id.text_store_address);
        receiverAddress = (TextView) itemView.findViewById(R.id.text_receiver_address);
        storeDistance = (TextView) itemView.findViewById(R.id.text_store_distance);
        receiverDistance = (TextView) itemView.findViewById(R.id.text_receiver_distance);
        divider = itemView.findViewById(R.id.divider);
        platformTag = (TextView) itemView.findViewById(R.id.text_hall_platform_tag);
        receiverTime = (TextView) itemView.findViewById(R.id.text_receiver_time);

        // PICKING and DELIVERING share the in-progress sections with head, name, call and action
        // views; FINISHED gets the completed sections with status, order number and timing views;
        // a status not listed inflates nothing more.
        switch (status) {
            case PICKING:
            case DELIVERING:
                topStub = (ViewStub) itemView.findViewById(R.id.viewStub_order_card_top_ing);
                bottomStub = (ViewStub) itemView.findViewById(R.id.viewStub_order_card_bottom_ing);
                topStub.inflate();
                bottomStub.inflate();


                headImage = (ImageView) itemView.findViewById(R.id.image_head);
                name = (TextView) itemView.findViewById(R.id.text_name);
                callImage = (ImageView) itemView.findViewById(R.id.image_call);
                actionButton = (TextView) itemView.findViewById(R.id.btn_order_card);
                break;
            case FINISHED:
                topStub = (ViewStub) itemView.findViewById(R.id.viewStub_order_card_top_ed);
                bottomStub = (ViewStub) itemView.findViewById(R.id.viewStub_order_card_bottom_ed);
                // historyHeadStub is looked up but not inflated here, so whether that header
                // appears is left to whoever holds the stub.
                historyHeadStub = (ViewStub) itemView.findViewById(R.id.viewStub_history_head);
                topStub.inflate();
                bottomStub.inflate();


                finishStatus = (TextView) itemView.findViewById(R.id.text_finish_status);
                timeStartLayout = itemView.findViewById(R.id.layout_time_start);
                orderNo = (TextView) itemView.findViewById(R.id.text_order_no);
                grabTime = (TextView) itemView.findViewById(R.id.text_time_grab);
                spendTime = (TextView) itemView.findViewById(R.id.text_time_spend);
                timeUnit = (TextView) itemView.findViewById(R.id.text_time_unit);
                break;
        }
        income = (TextView) itemView.findViewById(R.id.text_income);
    }
}
