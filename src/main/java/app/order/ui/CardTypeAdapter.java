/*
 * Shows card-type entries in a RecyclerView and reports taps by card name. Every row created here
 * gets this adapter as its click listener. Binding stores the entry's cardName as the row view's
 * tag. onClick reads that tag back and hands it to the registered OnItemClickListener, so a tap
 * yields the name of the entry last bound to that row.
 */
package app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.BankCardViewHolder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.net.Response.CardTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<CardTypeInfo> cardTypes = new ArrayList<>();
    private OnItemClickListener listener = null;
    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the most recently created
     * holder, not the one last bound or tapped.
     */
    private BankCardViewHolder lastHolder;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_type, viewGroup, false);
        item.setOnClickListener(this);
        lastHolder = new BankCardViewHolder(item);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vViewHolder, int i) {
        BankCardViewHolder viewHolder = (BankCardViewHolder) vViewHolder;
        viewHolder.bind(cardTypes.get(i));

        // Rebinding a recycled row overwrites the tag, which keeps it matched to the entry
        // currently shown; onClick casts this value to String.
        viewHolder.itemView.setTag(cardTypes.get(i).cardName);
    }


    @Override
    public int getItemCount() {
        return cardTypes.size();
    }

    public void setCardTypes(List<CardTypeInfo> cardTypes) {
        // Keeps the caller's list by reference rather than copying it; passing null makes
        // getItemCount throw on the next layout.
        this.cardTypes = cardTypes;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // With no listener registered, taps are silently ignored.
            listener.onItemClick(v, (String) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String cardName);
    }
}
