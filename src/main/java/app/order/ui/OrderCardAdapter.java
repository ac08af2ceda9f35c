/*
 * Lists orders of one fixed status as cards in a RecyclerView backed by the adapter's own
 * LinkedList. The status given at construction picks the card body for every row. Pickup cards
 * show the sender and a confirm-picked button, delivery cards show the receiver and a
 * confirm-finished button, and finished cards show a history look with cost time and cancel state.
 * Binding then fills the shared fields and the platform tag. The list changes only through
 * replaceOrders, removeOrder and clearOrders, and each updates the empty-state listener and
 * notifies RecyclerView. For finished lists the adapter also remembers which card carries the
 * single history header.
 */
package app.order.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.OrderCardViewHolder;
import app.util.IdentifyStore;
import app.util.TimeFormat;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.ScreenUtil;
import com.selnotor.cavalier.view.DebouncedClickListener;

import listener.EmptyStateListener;

import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;

public class OrderCardAdapter extends RecyclerView.Adapter<OrderCardViewHolder> {

    /**
     * Set on inflation from the parent's Context and used by every bind helper.
     */
    private Context context;
    private OrderClickListener clickListener;
    private OrderActionListener actionListener;
    private EmptyStateListener emptyListener;

    public interface OrderClickListener {
        void onOrderClick(OrderInfo info);
    }

    public interface OrderActionListener {
        void onPhoneCall(String phone);
        void onOrderAction(OrderInfo info);
    }

    /**
     * Owned by the adapter. replaceOrders copies the caller's elements in, so later changes to the
     * caller's list are not seen.
     */
    private LinkedList<OrderInfo> orders = new LinkedList<OrderInfo>();

    /**
     * Fixed for the adapter's life. It picks the bind branch and is passed to every holder this
     * adapter creates.
     */
    private OrderInfo.OrderStatus status;
    private RecyclerView recyclerView;

    public OrderCardAdapter(OrderInfo.OrderStatus status, RecyclerView recyclerView) {
        this.status = status;
        this.recyclerView = recyclerView;
    }

    /**
     * viewType is not read, so all rows share one layout.
     */
    public OrderCardViewHolder inflateCard(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order_card, parent, false);
        return new OrderCardViewHolder(v, status);
    }

    @SuppressLint("DefaultLocale")
    public void bindOrder(final OrderCardViewHolder holder, int position) {

        final OrderInfo order = orders.get(position);
        // Rebound on every bind so that a recycled holder reports the order it shows now.
        holder.itemRoot.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (clickListener != null) {
                    clickListener.onOrderClick(order);
                }
            }
        });

        // different order status
        switch (status) {
            // Statuses other than these three bind only the common fields below.
            case PICKING:
                bindMerchantFields(holder, order);
                break;
            case DELIVERING:
                bindReceiverFields(holder, order);
                break;
            case FINISHED:
                bindFinishedFields(holder, order);
                break;
        }

        // set common fields
        holder.storeDistance.setText(context.getString(R.string.distance_pattern, order.getFormatPickupDistance()));
        holder.receiverDistance.setText(context.getString(R.string.distance_pattern, order.getFormatDeliveryDistance()));
        // Both address calls pass true only when IdentifyStore reports unavailable. The two
        // arguments are the same condition written two ways.
        holder.storeAddress.setText(order.getSenderAddress(!IdentifyStore.isAvailable()));
        holder.receiverAddress.setText(order.getReceiverAddress(IdentifyStore.isAvailable() ? false : true));
        holder.income.setText(order.getFormatPayAmount());
        // The shown duration is derived from the expected finish time and the accept time.
        holder.receiverTime.setText(TimeFormat.formatDeliveryDuration(order.getExpectFinishTime(), order.getAcceptTime()));

        bindPlatformTag(holder, order);
    }

    @SuppressLint("DefaultLocale")
    private void bindMerchantFields(final OrderCardViewHolder holder, final OrderInfo order) {
        Glide.with(context)
                .load(order.getSenderAvatarUrl())
                .placeholder(R.drawable.icon_default_store_head)
                .into(holder.headImage);
        String senderName = order.getSenderName();

        if (TextUtils.isEmpty(senderName)) {
            // When there is no sender name, the fallback label depends on IdentifyStore, so each
            // case shows its own fixed text.
            if (IdentifyStore.isAvailable()) {
                senderName = "商家";
            } else {
                senderName = "发货人";
            }
        }
        holder.name.setText(senderName);

        // is appointment
        if (order.isAppointment()){
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.icon_reserve);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            holder.name.setCompoundDrawables(null,null,drawable,null);
            holder.name.setCompoundDrawablePadding(ScreenUtil.dip2px(context,10F));
        }else {
            holder.name.setCompoundDrawables(null,null,null,null);
        }

        // Pickup cards show the full sender address and cut the receiver address to two lines.
        // Delivery cards reverse this, and finished cards cut both.
        holder.storeAddress.setMaxLines(Integer.MAX_VALUE);
        holder.receiverAddress.setMaxLines(2);
        // The call icon uses a plain listener, so every tap goes through, while the action button
        // is debounced.
        holder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onPhoneCall(order.getSenderPhone());
                }
            }
        });

        holder.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (actionListener != null) {
                    actionListener.onOrderAction(order);
                }
            }
        });
        holder.actionButton.setText(R.string.confirm_picked);
    }

    private void bindReceiverFields(final OrderCardViewHolder holder, final OrderInfo order) {

        // Delivery cards load a fixed receiver icon instead of a remote avatar.
        Glide.with(context).load(R.drawable.icon_receiver_head_list).into(holder.headImage);
        // header
        if (!TextUtils.isEmpty(order.getReceiverName())) {
            holder.name.setText(order.getReceiverName());
        } else {
            holder.name.setText("收货人");
        }

        holder.storeAddress.setMaxLines(2);
        holder.receiverAddress.setMaxLines(Integer.MAX_VALUE);
        holder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onPhoneCall(order.getReceiverPhone());
                }
            }
        });

        // action button
        holder.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (actionListener != null) {
                    actionListener.onOrderAction(order);
                }
            }
        });
        holder.actionButton.setText(R.string.confirm_finished);
    }

    /**
     * Adapter position of the single finished card that shows the history header. It is
     * NO_POSITION until a card from before today is bound. Only replaceOrders with keepState false
     * resets it.
     */
    private int expandedPosition = RecyclerView.NO_POSITION;

    @SuppressLint("DefaultLocale")
    private void bindFinishedFields(final OrderCardViewHolder holder, OrderInfo info) {
        // header with history design
        holder.orderNo.setText(context.getString(R.string.order_number_label, info.getTaskNo()));
        holder.spendTime.setText(formatCostTime(info.getCostTime()));
        // The order counts as cancelled when its status string equals the CANCEL value written as
        // a decimal string.
        updateCancelState(holder, String.valueOf(OrderInfo.OrderStatus.CANCEL.getValue()).equals(info.getTaskStatus()));
        holder.grabTime.setText(TimeFormat.formatRelativeTime(info.getFinishTime()));
        holder.storeAddress.setMaxLines(2);
        holder.receiverAddress.setMaxLines(2);

        // the history header is shown only on the first card that is not from today
        long finishTime = info.getFinishTime() == 0 ? info.getCancelTime() : info.getFinishTime();
        if (TimeFormat.isToday(finishTime)) {
            // Today's cards hide any header left on a recycled holder, and a holder that never
            // inflated a header needs no change.
            if (holder.extraView != null) {
                holder.extraView.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // The first non-today card bound claims the header. It inflates the stub once per
            // holder, or shows again a header this holder inflated before, and hides the divider.
            // Example: when positions 0 to 4 are bound in order and only 0 and 1 are from today,
            // position 2 gets the header.
            if (expandedPosition == RecyclerView.NO_POSITION) {
                expandedPosition = holder.getAdapterPosition();
                if (holder.extraView == null) {
                    holder.extraView = holder.historyHeadStub.inflate();
                } else {
                    holder.extraView.setVisibility(View.VISIBLE);
                }
                holder.divider.setVisibility(View.GONE);
            } else {
                // A recycled holder may still show a header that it inflated for another position,
                // so the header is hidden here and the divider restored.
                if (holder.getAdapterPosition() != expandedPosition
                        && expandedPosition != RecyclerView.NO_POSITION) {
                    if (holder.extraView != null) {
                        holder.extraView.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                }

                // Rebinding the claimed position, for example after scrolling back to it, shows
                // the header again.
                if (holder.getAdapterPosition() == expandedPosition) {
                    if (holder.extraView == null) {
                        holder.extraView = holder.historyHeadStub.inflate();
                    } else {
                        holder.extraView.setVisibility(View.VISIBLE);
                    }
                    holder.divider.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the platform icon and the origin order id for the two known codes. Any other code,
     * including null, makes the tag INVISIBLE, so its space is kept. Bounds are set by hand
     * because setCompoundDrawables needs them to draw.
     */
    private void bindPlatformTag(final OrderCardViewHolder holder, OrderInfo info) {
        if (holder.platformTag != null) {
            if ("MT".equals(info.getPlatformCode())) {
                Drawable drawable = ContextCompat.getDrawable(holder.platformTag.getContext(), R.mipmap.icon_meituan);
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

    private void updateCancelState(
            final OrderCardViewHolder holder,
            boolean cancel) {

        // The start-time row may be absent from the layout, so it is checked for null. The other
        // views here are used without a check.
        if (holder.timeStartLayout != null) {
            holder.timeStartLayout.setVisibility(cancel ? View.GONE : View.VISIBLE);
        }
        // Cancelled orders show the cancel label and grey income. Their cost time and its unit are
        // INVISIBLE, so they keep their space.
        holder.finishStatus.setText(cancel ? R.string.order_finished_cancel
                : R.string.order_finished);
        holder.income.setTextColor(cancel ? ContextCompat.getColor(holder.itemView.getContext(), R.color.color_cccccc)
                : ContextCompat.getColor(holder.itemView.getContext(), R.color.color_ff4444));
        holder.timeUnit.setVisibility(cancel ? View.INVISIBLE : View.VISIBLE);
        holder.spendTime.setVisibility(cancel ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public OrderCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCard(parent, viewType);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(OrderCardViewHolder holder, int position) {
        bindOrder(holder, position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOnOrderClickListener(OrderClickListener l) {
        clickListener = l;
    }

    public void setActionListener(OrderActionListener l) {
        actionListener = l;
    }

    public void setEmptyListener(EmptyStateListener l) {
        emptyListener = l;
    }

    /**
     * With keepState true, the remembered header position survives the reload. With false, the
     * next bind picks the header card again. The incoming elements are copied into the owned list
     * before the empty check and the full rebind.
     */
    public void replaceOrders(List<OrderInfo> data, boolean keepState) {
        if (!keepState) {
            expandedPosition = RecyclerView.NO_POSITION;
        }
        orders.clear();
        orders.addAll(data);
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(orders.size() == 0);
        }
        notifyDataSetChanged();
    }

    public void removeOrder(OrderInfo info) {
        // Finds the order with equals, and an order that is not in the list is ignored.
        int position = orders.indexOf(info);
        if(position != -1){
            orders.remove(position);
            // The empty-state listener is told only when this removal empties the list. Only the
            // one row is notified, so RecyclerView can animate the removal.
            if(orders.size() == 0 && emptyListener != null){
                emptyListener.onEmptyStateChanged(true);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Always reports empty and rebinds every row, and expandedPosition keeps its value.
     */
    public void clearOrders() {
        orders.clear();
        if(emptyListener != null){
            emptyListener.onEmptyStateChanged(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 格式化花费时间
     */
    private String formatCostTime(int secs) {
        // Returns null for zero or negative seconds. Otherwise it splits whole minutes into hours
        // and minutes, drops leftover seconds and shows at least one minute. Example: 3725 seconds
        // gives 62 minutes, which is 1 hour and 2 minutes. 30 seconds gives 0 hours and 0 minutes,
        // so the one-minute text is used. The hour and minute parts end with a trailing space.
        if (secs <= 0) {
            return null;
        } else {
            int min = secs / 60;
            int hour = min / 60;
            min %= 60;

            StringBuilder sb = new StringBuilder();
            if (hour != 0) {
                sb.append(hour);
                sb.append(" 小时 ");
            }
            if (min != 0) {
                sb.append(min);
                sb.append(" 分钟 ");
            }
            if (hour == 0 && min == 0) {
                sb.append("1 分钟");
            }
            return sb.toString();
        }
    }

}
