/*
 * Shows one image per File in photoFiles, loaded through Glide into the photoIvv view of an
 * inflated rvv_item_photo_album row. The list is public and read live by getItemCount and
 * onBindViewHolder, so code that changes it must also notify the adapter.
 */
package com.yy.location_camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yy.location_camera.R;

import java.io.File;
import java.util.List;

/**
 * Shows images from a file list in the inner grid of each album row.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ViewHolder> {

    public List<File> photoFiles; // 存储图片的列表

    public PhotoGridAdapter(List<File> photoFiles) {
        // Holds the given list without copying; it must not be null, since getItemCount reads its
        // size.
        this.photoFiles = photoFiles;
    }

    @Override
    public int getItemCount() {
        return photoFiles.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建内部RecyclerView的Item视图
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvv_item_photo_album, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 设置图片
        File photoFile = photoFiles.get(position);
        // Glide.with on the item view ties the load to that view. A new into() on a recycled
        // holder replaces the earlier request for the same ImageView, so a reused row does not
        // show a stale image.
        Glide.with(holder.itemView)
                .load(photoFile)
                .into(holder.photoView);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // photoIvv must exist in rvv_item_photo_album, or photoView is null.
            photoView = itemView.findViewById(R.id.photoIvv);
        }
    }
}
