/* Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (library not served): single-layout RecyclerView adapter over a data list. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.d.d_2;
import com.chad.library.adapter.base.d.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private d_2 onItemClickListener;
    private e_2 onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    // Fills the item views for one data item.
    protected abstract void convert(VH holder, T item);

    // setNewInstance: use the given list itself as the data (null = empty).
    public void d(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    // setList: replace the data with a copy of the given items.
    public void Q(Collection<? extends T> list) {
        data = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    // setOnItemClickListener
    public void U(d_2 listener) {
        onItemClickListener = listener;
    }

    // setOnItemLongClickListener
    public void W(e_2 listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // Item clicks are wired once per holder; the listeners are read when the click comes.
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.a(this, v, pos);
            }
        });
        view.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            return pos != RecyclerView.NO_POSITION && onItemLongClickListener != null
                    && onItemLongClickListener.a(this, v, pos);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }
}
