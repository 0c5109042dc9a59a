/*
 * Shows a row of icon drawables from an int array of resource ids and marks one position, the
 * selected index, with the bg_effect background. A tap on an item reads its position from the
 * attached RecyclerView, stores it, reports it through RecyclerAdapterIndexChangedListener, and
 * redraws every row so only that position keeps the highlight. Code can also set the selection
 * through setSelectedIndex or setSelectedView, which report to the separate
 * SelectedIndexChangedListener instead.
 */
package com.velvoro.camera.collage.effect.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvoro.camera.collage.effect.R;

@SuppressLint("InflateParams")
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> implements View.OnClickListener
{
    /**
     * Starts at 0 as the int default, so the first item is highlighted until something else is
     * chosen.
     */
    private int selectedIndex;
    /**
     * Set in onAttachedToRecyclerView. onClick and setSelectedView both read it, so the adapter
     * must be attached before either runs.
     */
    RecyclerView recylceView;

    View selectedListItem;
    RecyclerAdapterIndexChangedListener listener;
    SelectedIndexChangedListener selectedIndexChangedListener;
    public int[] iconList;
    Context context;
    int colorDefault, colorSelected, proIndex = 100;

    public MyRecyclerViewAdapter(Context context, int[] iconList, RecyclerAdapterIndexChangedListener listener, int iconDefault, int iconSelect, int proId)
    {
        this.iconList = iconList;
        this.listener = listener;
        this.colorDefault = iconDefault;
        this.colorSelected = iconSelect;
        this.proIndex = proId;
        this.context = context;
    }

    public void setSelectedIndexChangedListener(SelectedIndexChangedListener listener)
    {
        selectedIndexChangedListener = listener;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    /**
     * Call setSelectedIndexChangedListener first, because the listener is invoked directly here.
     * Setting the index this way does not itself redraw any rows.
     */
    public void setSelectedIndex(int value)
    {
        selectedIndex = value;
        selectedIndexChangedListener.selectedIndexChanged(selectedIndex);
    }

    public void setData(int[] newData)
    {
        iconList = newData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem, null);
        ViewHolder vh = new ViewHolder(view);
        vh.setRecyclerAdapterIndexChangedListener(listener);
        view.setOnClickListener(this);

        return vh;

    }

    /**
     * Compares each bound position with selectedIndex. Every other row has its background cleared,
     * because a recycled holder may still carry the highlight from an earlier bind.
     */
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        holder.setItem(iconList[position]);

        if (selectedIndex == position)
        {
            holder.bg_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_effect));
        } else
        {
            holder.bg_selected.setBackgroundDrawable(null);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        this.recylceView = recyclerView;
    }

    /**
     * The argument indexes the RecyclerView's current child views, and the same number is then
     * stored as the selected position.
     */
    public void setSelectedView(int selectedView)
    {
        selectedListItem = recylceView.getChildAt(selectedView); // get my selected View
        setSelectedIndex(selectedView);
    }

    /**
     * For example, tapping the child at adapter position 2 sets selectedIndex to 2 and passes 2 to
     * the index listener. notifyDataSetChanged then rebinds all rows, so only position 2 shows
     * bg_effect.
     */
    @Override
    public void onClick(View view)
    {

        int selectedView = recylceView.getChildPosition(view);
        selectedIndex = selectedView;
        selectedListItem = view; // get my selected View
        listener.onIndexChanged(selectedView);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return iconList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView imageView;
        public RelativeLayout bg_selected;
        RecyclerAdapterIndexChangedListener viewHolderListener;

        public void setRecyclerAdapterIndexChangedListener(RecyclerAdapterIndexChangedListener listener)
        {
            viewHolderListener = listener;
        }

        public void setItem(int resId)
        {
            imageView.setImageResource(resId);
        }

        public ViewHolder(View view)
        {
            super(view);
            imageView = view.findViewById(R.id.filter_image);
            bg_selected = view.findViewById(R.id.bg_selected);
        }

    }

    public interface RecyclerAdapterIndexChangedListener
    {
        public void onIndexChanged(int index);
    }

    public interface SelectedIndexChangedListener
    {
        public void selectedIndexChanged(int value);
    }
}
