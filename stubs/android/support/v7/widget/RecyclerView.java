/*
 * Stand-in for the support library's RecyclerView, which no registry reachable here serves: a
 * LinearLayout that makes one holder per item, stacks the rows in order and binds them. It keeps
 * every row (no recycling or scrolling) and has only the members the app calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.onAttachedToRecyclerView(this);
        // Binds the rows at once, where the library waits for a layout pass.
        bindRows();
    }

    /**
     * Adds or removes rows until there is one per item, then binds every row to its position.
     */
    void bindRows() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.itemView);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            holders.get(i).position = i;
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /**
     * The adapter position of a row view, or -1 for a view that is not a row.
     */
    public int getChildPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /**
         * Rebinds every row at once, not at the next layout as in the library.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getPosition() {
            return position;
        }
    }
}
