/*
 * Binds image files into album rows. Each row shows a Glide thumbnail, the file's modification
 * date as yyyy/MM/dd, and a checkbox whose visibility follows selectionMode and whose image
 * follows membership in selectedFiles. Every bind also lists the album cache directory and gives
 * the row's nested RecyclerView a new PhotoGridAdapter over those files. toggleSelection and
 * setSelectionMode change the shared selection state and redraw the whole list.
 */
package com.yy.location_camera.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.yy.location_camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import album.AlbumPathProvider;

import utils.CacheCleaner;
import utils.DateFormatter;

public class PhotoAlbumAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public boolean selectionMode; // 是否处于选择模式
    /**
     * Together with albumAdapter, holds only the most recently bound row's grid; each convert call
     * overwrites both.
     */
    public RecyclerView albumRecyclerView;
    /**
     * Membership uses File.equals, and toggleSelection adds a file only when it is absent, so each
     * file appears at most once.
     */
    public List<File> selectedFiles = new ArrayList<>();
    public PhotoGridAdapter albumAdapter;

    public FragmentActivity activity;
    public PhotoAlbumAdapter(FragmentActivity activity) {
        super(R.layout.rv_item_photo_album);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        Glide.with(helper.itemView)
                .load(item)
                .into((ShapeableImageView) helper.getView(R.id.photoIv));
        helper.setText(R.id.dateTv, DateFormatter.format(CacheCleaner.getModifiedTime(item), "yyyy/MM/dd"));
        ImageView imgCheck = helper.getView(R.id.checkIv);
        imgCheck.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The checked image shows when the row's file is in selectedFiles, for example after
        // toggleSelection added it.
        imgCheck.setImageResource(selectedFiles.contains(getItem(helper.getLayoutPosition())) ?
                R.mipmap.ic_checkbox_select1 : R.mipmap.ic_checkbox_normal1);
        // 图片相册集合
        List<File> photoFiles = CacheCleaner.listFiles(activity.getExternalCacheDir() + File.separator + AlbumPathProvider.getAlbumDirName());
        // 初始化显示图片相册的RecyclerView
        albumRecyclerView = helper.getView(R.id.photoAlbumRvv);
        // Turns off nested scrolling so the inner grid follows the outer list's scroll instead of
        // scrolling on its own.
        albumRecyclerView.setNestedScrollingEnabled(false);
        // 初始化内部RecyclerView的适配器和布局管理器
        albumAdapter = new PhotoGridAdapter(photoFiles);
        // Three vertical columns, where items of different heights pack without aligning rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        albumRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        albumRecyclerView.setAdapter(albumAdapter);
    }

    /**
     * Returns the live list, so later toggles are visible to the caller.
     */
    public List<File> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * The first call on a position adds its file and the next call removes it.
     * notifyDataSetChanged then rebinds every visible row, re-reading the album directory for
     * each.
     */
    public void toggleSelection(Integer position) {
        File clickedFile = getItem(position);
        // 选择或取消选择文件
        if (selectedFiles.contains(clickedFile)) {
            selectedFiles.remove(clickedFile);
        } else {
            selectedFiles.add(clickedFile);
        }
        // 刷新列表
        notifyDataSetChanged();
    }

    // 切换选择模式
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged(); // 通知适配器刷新
    }
}
