/*
 * Lists sticker images named by asset file names and highlights the one at pos with the
 * bg_button_sticker background. Each name is loaded through Universal Image Loader from the assets
 * sticker folder, using the shared display options in Constants. A tap reports the item's position
 * to the MenuItemClickListener, then records it in pos and rebinds all rows. setSel moves the
 * highlight the same way but does not call the listener.
 */
package com.velvoro.camera.collage.effect.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velvoro.camera.collage.effect.Interface.MenuItemClickListener;
import com.velvoro.camera.collage.effect.R;
import com.velvoro.camera.collage.effect.constants.Constants;

import java.util.List;

public class StickersMenuAdapter extends RecyclerView.Adapter<StickersMenuAdapter.GroceryViewHolder> {

    // Imageloader
    private ImageLoader imageLoader;

    DisplayImageOptions options;
    MenuItemClickListener listener;
    public class GroceryViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout iv_bg;
        ImageView imageView;
        public GroceryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            iv_bg = view.findViewById(R.id.iv_bg);
        }
    }
    Context context;
    private List<String> stickerList;
    /**
     * -1 matches no position, so no item is highlighted until a tap or a call to setSel.
     */
    int pos = -1;
    public StickersMenuAdapter(Context ctx, List<String> list, MenuItemClickListener ls){
        options = Constants.optionsadapter;
        // Keeps the caller's list reference. getList returns that same list, and getItemCount
        // reads its size on each call.
        stickerList= list;
        this.context=ctx;
        this.listener=ls;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(ctx));
    }

    String path;
    public void setpath(String ps){
        path=ps;
    }
    String pathOverlay;
    String pathOverlayMask;

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_stickers, parent, false);
        GroceryViewHolder mViewHolder = new GroceryViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the position before pos changes, so it runs while the
                    // old highlight is still recorded.
                    listener.onItemClick(v, mViewHolder.getPosition());
                    pos = mViewHolder.getPosition();
                    notifyDataSetChanged();
                }
            });

        return mViewHolder;
    }

    public void setSel(int p){
        pos = p;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GroceryViewHolder holder, int position) {
        String file = stickerList.get(position);

        imageLoader.displayImage("assets://sticker/" + file, holder.imageView, options);


        // The else branch clears the background so a recycled holder does not keep an earlier
        // highlight.
        if(pos == position){
            holder.iv_bg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_button_sticker));
        }else {
            holder.iv_bg.setBackgroundDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    public List<String> getList() {
        return stickerList;
    }

}
