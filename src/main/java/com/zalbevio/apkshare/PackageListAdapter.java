/*
 * Shows the ApkInfo list as rows of the item_apk layout in a RecyclerView. Each row shows the
 * label, version name and package name, loads the app's icon through a Picasso instance private to
 * this adapter, and passes its ApkInfo to the optional listener on tap. Whoever owns the adapter
 * calls shutdown() when the list is no longer needed.
 */
package com.zalbevio.apkshare;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public final class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.Holder> {

    /**
     * Kept by reference, not copied; rows appear in list order, and getItemCount follows its size.
     */
    private final List<ApkInfo> mPackages;
    private final Picasso mPicasso;

    @Nullable
    private final OnItemClickListener mListener;

    public PackageListAdapter(Context context,
                              List<ApkInfo> packages,
                              @Nullable OnItemClickListener listener) {
        mPackages = packages;

        mListener = listener;

        // Each adapter builds its own Picasso with AppIconRequestHandler added, so the icon URIs
        // from AppIconRequestHandler.getUri can be loaded. shutdown() stops its threads.
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.addRequestHandler(new AppIconRequestHandler(context));
        mPicasso = builder.build();
    }

    /**
     * Stops this adapter's Picasso threads and clears its cache; call it once the list is gone.
     */
    public void shutdown() {
        mPicasso.shutdown();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apk, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new click listener is set on each bind and captures the item at this position, so a
        // recycled row reports the item it now shows, not the one it showed before.
        final ApkInfo item = mPackages.get(position);

        if (mListener != null) {
            holder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(item);
                }
            });
        }

        holder.mAppName.setText(item.appName());
        // versionName can be null for some packages, since ApkInfo allows it.
        holder.mAppVersion.setText(item.versionName());
        holder.mPackageName.setText(item.packageName());
        // The icon URI is built from the package name and resolved by the AppIconRequestHandler
        // added in the constructor. Loading into a recycled ImageView replaces any earlier Picasso
        // request for that view.
        mPicasso.load(AppIconRequestHandler.getUri(item.packageName())).into(holder.mIcon);
    }

    @Override
    public int getItemCount() {
        return mPackages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ApkInfo item);
    }

    /**
     * Looks up the child views once when the row is created, so each bind only sets their
     * contents.
     */
    public final static class Holder extends RecyclerView.ViewHolder {
        private final View mRootView;

        private final ImageView mIcon;
        private final TextView mAppName;
        private final TextView mAppVersion;
        private final TextView mPackageName;

        public Holder(View itemView) {
            super(itemView);
            mRootView = itemView;

            mIcon = itemView.findViewById(R.id.icon);
            mAppName = itemView.findViewById(R.id.app_name);
            mAppVersion = itemView.findViewById(R.id.app_version);
            mPackageName = itemView.findViewById(R.id.package_name);
        }
    }
}
