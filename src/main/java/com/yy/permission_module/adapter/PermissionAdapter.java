/*
 * Binds a list of PermissionModel to item_permission rows, showing each model's title and
 * description in two TextViews looked up once per holder. The list is kept by reference, so
 * changes to it show only after the adapter is notified.
 */
package com.yy.permission_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.permission_module.R;
import com.yy.permission_module.model.PermissionModel;

import java.util.ArrayList;

/**
 * The permission list: one row a title with its description.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    private final Context context;
    private final ArrayList<PermissionModel> permissions;

    public PermissionAdapter(Context context, ArrayList<PermissionModel> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context. attachToRoot is false because RecyclerView adds
        // the row itself, and parent only supplies the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PermissionModel model = permissions.get(position);
        holder.title.setText(model.getTitle());
        holder.describe.setText(model.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads from it.
        return permissions == null ? 0 : permissions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView describe;

        Holder(View itemView) {
            super(itemView);
            // These lookups run once per holder, not on every bind. Both ids must exist in
            // item_permission, or setText fails with a NullPointerException.
            title = itemView.findViewById(R.id.permissionTitle);
            describe = itemView.findViewById(R.id.permissionDescribe);
        }
    }
}
