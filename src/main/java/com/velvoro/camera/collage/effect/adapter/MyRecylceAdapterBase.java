/*
 * Generic adapter whose overrides do nothing: it reports zero items, so RecyclerView never asks it
 * to create or bind a holder.
 */
package com.velvoro.camera.collage.effect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{

    public void setSelectedPositinVoid(){

    }

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
	}

	@Override
	public int getItemCount() {
		return 0;
	}

}
