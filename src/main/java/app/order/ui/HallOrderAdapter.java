/*
 * Shows open orders as grab cards in a RecyclerView. The cards read from a list that the caller
 * owns and keeps changing. RecyclerView calls onCreateViewHolder, which inflates the card and
 * captures the Context. It then calls onBindViewHolder, which fills each card from the order at
 * that position and sends debounced grab and card clicks to optional listeners. The caller edits
 * the shared list itself and then calls refreshOrders, showInsertedOrderAt or removeOrderIfValid,
 * which report emptiness to the empty-state listener and send the matching change notice.
 */
package app.order.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.DebouncedClickListener;

import listener.EmptyStateListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class HallOrderAdapter extends RecyclerView.Adapter<HallOrderAdapter.HallOrderViewHolder> {

    /**
     * Captured when a card is inflated and reused by binding for Glide and string formatting. It
     * is set before any bind, because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private OrderCardAdapter.OrderClickListener clickListener;
    private OnGrabListener grabListener;
    private EmptyStateListener emptyListener;
    /**
     * Held by reference and not copied here, so changes the caller makes are what getItemCount and
     * binding see.
     */
    private List<OrderInfo> orders;

    /**
     * Used only to scroll to a newly inserted order.
     */
    private RecyclerView recyclerView;

    public interface OnGrabListener {
        void onGrabClick(int position);
    }

    public HallOrderAdapter(RecyclerView recyclerView, List<OrderInfo> orders) {
        this.recyclerView = recyclerView;
        this.orders = orders;
    }

    /**
     * Inflates without attaching to parent, as RecyclerView requires. viewType is not read, so
     * every row uses the same card layout.
     */
    public HallOrderViewHolder inflateHallCard(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_hall_order_card, parent, false);
        return new HallOrderViewHolder(v);
    }

    public void bindHallOrder(final HallOrderViewHolder holder, final int position) {
        // bind order card
        final OrderInfo order = orders.get(position);
        Glide.with(context)
                .load(order.getSenderAvatarUrl())
                .placeholder(R.drawable.icon_default_store_head)
                .into(holder.storeImage);
        holder.storeDistance.setText(context.getString(R.string.distance_pattern, order.getFormatPickupDistance()));
        holder.receiverDistance.setText(context.getString(R.string.distance_pattern, order.getFormatDeliveryDistance()));
        String senderName = order.getSenderName();
        // A null or empty sender name falls back to a fixed label.
        if (TextUtils.isEmpty(senderName)) {
            senderName = "商家";
        }
        holder.storeName.setText(senderName);
        holder.storeAddress.setText(order.getSenderAddress(false));
        holder.receiverAddress.setText(order.getReceiverAddress(false));
        holder.income.setText(order.getFormatPayAmount());

        // A new listener is set on each bind because holders are recycled, and the captured order
        // keeps the click tied to the card as it is shown now.
        holder.grabButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (grabListener != null) {
                    // The index is looked up at click time instead of using the bound position.
                    // Orders inserted or removed since binding still give the current index, and
                    // an order no longer in the list gives -1.
                    grabListener.onGrabClick(orders.indexOf(order));
                }
            }
        });

        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (clickListener != null) {
                    clickListener.onOrderClick(order);
                }
            }
        });

        bindPlatformTag(holder, order);
    }

    @Override
    public HallOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHallCard(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HallOrderViewHolder holder, int position) {
        bindHallOrder(holder, position);
    }

    class HallOrderViewHolder extends RecyclerView.ViewHolder {

        // common header views
        public TextView platformTag;
        // hall list specific header views
        public ImageView storeImage;
        public TextView storeName;

        // store address part
        public TextView storeAddress;
        public TextView storeDistance;

        // address from receiver
        public TextView receiverAddress;

        // receiver distance
        public TextView receiverDistance;

        // income and call
        public TextView income;

        // button to grab
        public TextView grabButton;

        public HallOrderViewHolder(View itemView) {
            super(itemView);

            // common
            platformTag = (TextView) itemView.findViewById(R.id.text_hall_platform_tag);

            // header
            storeImage = (ImageView) itemView.findViewById(R.id.image_store_head);
            storeName = (TextView) itemView.findViewById(R.id.text_store_name);

            // body
            storeAddress = (TextView) itemView.findViewById(R.id.text_store_address);
            storeDistance = (TextView) itemView.findViewById(R.id.text_store_distance);
            receiverAddress = (TextView) itemView.findViewById(R.id.text_receiver_address);
            receiverDistance = (TextView) itemView.findViewById(R.id.text_receiver_distance);
            income = (TextView) itemView.findViewById(R.id.text_income);

            // action button
            grabButton = (TextView) itemView.findViewById(R.id.btn_order_card);
            // The label is set once per holder, since every hall card offers the same grab action.
            grabButton.setText(R.string.grab_order);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOnOrderClickListener(OrderCardAdapter.OrderClickListener l) {
        clickListener = l;
    }

    public void setOnGrabListener(OnGrabListener l) {
        grabListener = l;
    }

    public void setEmptyListener(EmptyStateListener l) {
        emptyListener = l;
    }

    /**
     * Both the empty check and the full rebind read only the shared list held by the adapter, not
     * data, so the caller updates that list before calling.
     */
    public void refreshOrders(List<OrderInfo> data) {
        if(emptyListener != null){
            emptyListener.onEmptyStateChanged(orders.size() == 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Announces an order the caller has already put into the list at position and scrolls to it;
     * the empty check reads the list as it now stands.
     */
    public void showInsertedOrderAt(int position) {
        // The caller has already inserted the order, so an empty result here can only come from a
        // list changed elsewhere in between.
        if(emptyListener != null){
            emptyListener.onEmptyStateChanged(orders.size() == 0);
        }
        notifyItemInserted(position);
        recyclerView.scrollToPosition(position);
    }

    /**
     * Only sends the removal notice. The caller takes the item out of the shared list first, so
     * the empty check sees the list after the removal.
     */
    public void removeOrderIfValid(int position){
        if(position <= orders.size()){
            if(emptyListener != null){
                emptyListener.onEmptyStateChanged(orders.size() == 0);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Shows an icon and the origin order id for the two known platform codes. Any other code,
     * including null, makes the tag INVISIBLE, so it keeps its space. Each branch sets visibility,
     * so a recycled tag never keeps an earlier state.
     */
    private void bindPlatformTag(final HallOrderViewHolder holder, OrderInfo info) {
        if (holder.platformTag != null) {
            if ("MT".equals(info.getPlatformCode())) {
                Drawable drawable = ContextCompat.getDrawable(holder.platformTag.getContext(), R.mipmap.icon_meituan);
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
                // first.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                holder.platformTag.setCompoundDrawables(drawable,null,null,null);
                holder.platformTag.setText(context.getString(R.string.origin_order_with_unit, info.getOriginOrderViewId()));
                holder.platformTag.setVisibility(View.VISIBLE);
            } else if("ELE".equals(info.getPlatformCode())){
                Drawable drawable = ContextCompat.getDrawable(holder.platformTag.getContext(), R.mipmap.icon_eleme);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                holder.platformTag.setCompoundDrawables(drawable,null,null,null);
                holder.platformTag.setText(context.getString(R.string.origin_order_with_unit, info.getOriginOrderViewId()));
                holder.platformTag.setVisibility(View.VISIBLE);
            } else {
                holder.platformTag.setVisibility(View.INVISIBLE);
            }
        }
    }

}
